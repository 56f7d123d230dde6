/*
 * Declares every API route for Retrofit. Every method POSTs to the same "api" path with a single
 * form field, data, that holds the JSON that Api.params builds. The route is chosen by "r" inside
 * that JSON and not by the URL, so two methods can serve several routes and differ only in the
 * type the answer is parsed into. create() builds the service with Gson parsing and RxJava2
 * Observables, so nothing is sent until a caller subscribes.
 */
package com.weltafen.shoppingguide.network;

import com.weltafen.shoppingguide.model.GoodsBean;
import com.weltafen.shoppingguide.model.GoodsPageBean;
import com.weltafen.shoppingguide.model.RushBuyRoundBean;
import com.weltafen.shoppingguide.model.db.Goods_Search_Hot_New;
import com.weltafen.shoppingguide.page.brand.bean.BrandBean;
import com.weltafen.shoppingguide.page.brand.bean.BrandCategoryBean;
import com.weltafen.shoppingguide.page.index.home.bean.HomeCategoryTopBean;
import com.weltafen.shoppingguide.page.index.home.bean.HomeConfigBean;
import com.weltafen.shoppingguide.page.index.home.bean.HomeTabBean;
import com.weltafen.shoppingguide.page.index.home.bean.HomeUserStateBean;
import com.weltafen.shoppingguide.page.index.category.bean.ResponseCategoryProNew;
import com.weltafen.shoppingguide.page.index.ddq.bean.DdqNewDataBean;
import com.weltafen.shoppingguide.page.index.nine.bean.NineIndexBean;
import com.weltafen.shoppingguide.page.index.personal.bean.PersonalCenterBean;

import java.util.List;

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
    /**
     * This is the default base URL. Retrofit rejects a base URL that does not end in "/".
     */
    String BASE_URL = "http://mapi.guide.example/";
    /**
     * create() reads this system property. When it is set, its value replaces the base URL passed
     * in.
     */
    String BASE_URL_PROPERTY = "api.base.url";

    /**
     * The property is read on each call, so changing it affects only services built after the
     * change.
     */
    static NetService create(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(NetService.class);
    }

    /**
     * This is the only route whose answer is not wrapped in BaseResponse. Api.call, which takes a
     * BaseResponse Observable, cannot run it, so the caller subscribes to it and reads its result
     * directly.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<ResponseCategoryProNew> getCategoryList(@Field("data") String params);

    // [home] routes of the home tab and its pages

    @FormUrlEncoded
    @POST("api")
    Observable<BaseResponse<List<HomeTabBean>>> getHomeTabs(@Field("data") String params);

    /**
     * The answer is a list, and the word whose assign is 1 is the one the search boxes show.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<BaseResponse<List<Goods_Search_Hot_New>>> getHotWords(@Field("data") String params);

    /**
     * Home screen configuration is parsed whole into HomeConfigBean.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<BaseResponse<HomeConfigBean>> getHomeConfig(@Field("data") String params);

    /** home/sign and home/message. */
    @FormUrlEncoded
    @POST("api")
    Observable<BaseResponse<HomeUserStateBean>> getHomeUserState(@Field("data") String params);

    /** home/pick and home/category. */
    @FormUrlEncoded
    @POST("api")
    Observable<BaseResponse<GoodsPageBean<GoodsBean>>> getHomeGoods(@Field("data") String params);

    /**
     * The top block of a home category page is parsed into HomeCategoryTopBean.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<BaseResponse<HomeCategoryTopBean>> getHomeCategoryTop(@Field("data") String params);

    /**
     * data is a bare string, taken as sent with no further parsing here.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<BaseResponse<String>> getHomeWebPage(@Field("data") String params);

    // [nine] routes of the 9.9 tab and the gather list

    @FormUrlEncoded
    @POST("api")
    Observable<BaseResponse<NineIndexBean>> getNineIndex(@Field("data") String params);

    /**
     * This is the same page shape as getHomeGoods. The route and page arguments inside data decide
     * which list comes back.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<BaseResponse<GoodsPageBean<GoodsBean>>> getNineGoods(@Field("data") String params);

    /**
     * The gather list uses the same page shape, so GoodsPageLoader-style paging works the same way
     * as on the other lists.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<BaseResponse<GoodsPageBean<GoodsBean>>> getGatherGoods(@Field("data") String params);

    // [ddq] routes of the rush-buy tab

    @FormUrlEncoded
    @POST("api")
    Observable<BaseResponse<List<RushBuyRoundBean>>> getDdqRounds(@Field("data") String params);

    /**
     * The goods of one rush-buy round; which round is chosen is decided by the parameters in data.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<BaseResponse<DdqNewDataBean>> getDdqGoods(@Field("data") String params);

    // [user] routes of the favourites and personal tabs

    @FormUrlEncoded
    @POST("api")
    Observable<BaseResponse<String>> login(@Field("data") String params);

    /**
     * This returns a plain list of favourites with no total, unlike the paged goods routes.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<BaseResponse<List<GoodsBean>>> getCollectList(@Field("data") String params);

    /**
     * The answer's data is an Integer, and this code does not interpret it.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<BaseResponse<Integer>> deleteCollect(@Field("data") String params);

    /**
     * The personal tab's content is parsed whole into PersonalCenterBean.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<BaseResponse<PersonalCenterBean>> getPersonalCenter(@Field("data") String params);

    // [brand] routes of the brand hall

    @FormUrlEncoded
    @POST("api")
    Observable<BaseResponse<List<BrandCategoryBean>>> getBrandCategories(@Field("data") String params);

    /**
     * BrandCategoryListPresenterImpl calls this with route brand/list and the page's cate_id, and
     * fills the brand strip from the answer.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<BaseResponse<List<BrandBean>>> getBrands(@Field("data") String params);

    /**
     * BrandCategoryListPresenterImpl calls this with brand/goods, cate_id, page and page_size, all
     * sent as strings.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<BaseResponse<GoodsPageBean<GoodsBean>>> getBrandGoods(@Field("data") String params);

    // [share] routes of the poster maker and the share question

    /** share/poster (the goods' share content) and share/question (the URL-encoded HTML). */
    @FormUrlEncoded
    @POST("api")
    Observable<BaseResponse<String>> getShareText(@Field("data") String params);
}
