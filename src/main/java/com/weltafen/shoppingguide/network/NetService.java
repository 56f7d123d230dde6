package com.weltafen.shoppingguide.network;

import com.weltafen.shoppingguide.model.GoodsBean;
import com.weltafen.shoppingguide.model.GoodsPageBean;
import com.weltafen.shoppingguide.page.index.category.bean.ResponseCategoryProNew;

import io.reactivex.Observable;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The app's API. Every route is a POST of the JSON parameters (ParamsUtil), which name the route
 * in "r". The system property api.base.url, when set, takes the place of the base URL that the
 * caller names.
 */
public interface NetService {
    String BASE_URL = "http://mapi.guide.example/";
    String BASE_URL_PROPERTY = "api.base.url";

    static NetService create(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(NetService.class);
    }

    @FormUrlEncoded
    @POST("api")
    Observable<ResponseCategoryProNew> getCategoryList(@Field("data") String params);

    // [home] routes of the home tab and its pages

    // [nine] routes of the 9.9 tab and the gather list

    @FormUrlEncoded
    @POST("api")
    Observable<BaseResponse<GoodsPageBean<GoodsBean>>> getGatherGoods(@Field("data") String params);

    // [ddq] routes of the rush-buy tab

    // [user] routes of the favourites and personal tabs

    // [brand] routes of the brand hall

    // [share] routes of the poster maker and the share question

    /** share/poster (the goods' share content) and share/question (the URL-encoded HTML). */
    @FormUrlEncoded
    @POST("api")
    Observable<BaseResponse<String>> getShareText(@Field("data") String params);
}
