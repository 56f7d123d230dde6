package com.weltafen.shoppingguide.page.detail.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.dtk.lib_base.mvp.BasePresenter;
import com.weltafen.shoppingguide.page.detail.contract.PosterContract;

public class PosterPresenter extends BasePresenter<PosterContract.View2> {

    public void requestPoster(Context context, String id, String goodsId, String pics, String hasCoupon, String originType) {
    }

    public Bitmap createPosterBitmap(View posterView) {
        return null;
    }
}
