/*
 * Presenter for the poster screen. It asks the share/poster route for the text behind the poster's
 * QR code and reports the answer or the failure to the attached PosterContract.View. It also
 * renders an on-screen view into a bitmap for saving or sharing.
 */
package com.weltafen.shoppingguide.page.detail.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dtk.lib_base.mvp.BasePresenter;
import com.weltafen.shoppingguide.network.Api;
import com.weltafen.shoppingguide.page.detail.contract.PosterContract;

public class PosterPresenter extends BasePresenter<PosterContract.View> {

    /**
     * Asks for the share content of the goods (what the poster's QR code holds).
     */
    public void requestPoster(Context context, String id, String goodsId, String pics, String hasCoupon, String originType) {
        // Parameters after the route go as name/value pairs. The request is registered with
        // addDisposable from BasePresenter.
        addDisposable(Api.call(Api.service().getShareText(Api.params(context, "share/poster", "id", id,
                "goods_id", goodsId, "pics", pics, "has_coupon", hasCoupon, "origin_type", originType)),
                content -> getView().onQrCodeReceived(content),
                error -> getView().onQrCodeFailed()));
    }

    /** The poster view as drawn on screen. */
    public Bitmap createPosterBitmap(View posterView) {
        // Width and height come from the last layout, so the view must already be laid out; a zero
        // size makes createBitmap throw. ARGB_8888 costs 4 bytes a pixel, so a 750×1334 view takes
        // about 4 MB.
        Bitmap bitmap = Bitmap.createBitmap(posterView.getWidth(), posterView.getHeight(), Bitmap.Config.ARGB_8888);
        posterView.draw(new Canvas(bitmap));
        return bitmap;
    }
}
