/*
 * Sets a poster fragment's view fields once its layout is inflated, and clears them on unbind. The
 * picture views are looked up as optional because each layout holds only some of poster_pic_1 to
 * poster_pic_5, and they are gathered into posterPics. Every other view is required and must exist
 * in every poster layout that uses this binder. After unbind every field is null, so the fragment
 * must not touch these views after that.
 */
package com.weltafen.shoppingguide.page.detail.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app558816.R;

/**
 * Binds the views of PosterTwo/Four/FiveFragment (ButterKnife falls back to this binder of their
 * base class). The pictures are the poster_pic_N views that the layout holds.
 */
public class PosterPicsFragment$$ViewBinder<T extends PosterPicsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local variable is reused for each required lookup before it is cast into its field.
        View view;
        // findOptionalView returns null for an id the layout lacks. initView sizes its URL check
        // by this list, so its length must match the picture views present.
        target.posterPics = ButterKnife.Finder.listOf(
                finder.findOptionalView(source, R.id.poster_pic_1, "field 'posterPics'"),
                finder.findOptionalView(source, R.id.poster_pic_2, "field 'posterPics'"),
                finder.findOptionalView(source, R.id.poster_pic_3, "field 'posterPics'"),
                finder.findOptionalView(source, R.id.poster_pic_4, "field 'posterPics'"),
                finder.findOptionalView(source, R.id.poster_pic_5, "field 'posterPics'"));
        // findRequiredView fails, naming the quoted field, when the layout lacks the id. A new
        // poster layout must therefore contain all of these ids.
        view = finder.findRequiredView(source, R.id.tv_price_pre, "field 'tvPricePre'");
        // castView converts the view to the field's type. If the view's class does not match, it
        // also fails and names the field.
        target.tvPricePre = finder.castView(view, R.id.tv_price_pre, "field 'tvPricePre'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.tv_price_origin, "field 'tvPriceOrigin'");
        target.tvPriceOrigin = finder.castView(view, R.id.tv_price_origin, "field 'tvPriceOrigin'");
        view = finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'");
        target.tvCoupon = finder.castView(view, R.id.tv_coupon, "field 'tvCoupon'");
        view = finder.findRequiredView(source, R.id.layout_coupon, "field 'layoutCoupon'");
        target.layoutCoupon = finder.castView(view, R.id.layout_coupon, "field 'layoutCoupon'");
        view = finder.findRequiredView(source, R.id.img_goods_channel, "field 'imgGoodsChannel'");
        target.imgGoodsChannel = finder.castView(view, R.id.img_goods_channel, "field 'imgGoodsChannel'");
        view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
        target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
        view = finder.findRequiredView(source, R.id.tv_limit_date, "field 'tvLimitDate'");
        target.tvLimitDate = finder.castView(view, R.id.tv_limit_date, "field 'tvLimitDate'");
        // The QR image is required because showQrCode, showErrorQr and setTipVisible all use it
        // without a null check.
        view = finder.findRequiredView(source, R.id.img_qr_share, "field 'imgQrShare'");
        target.imgQrShare = finder.castView(view, R.id.img_qr_share, "field 'imgQrShare'");
        // The tip text pairs with the QR image, and setTipVisible shows or hides the two together.
        view = finder.findRequiredView(source, R.id.tv_tip1, "field 'tv_tip1'");
        target.tv_tip1 = finder.castView(view, R.id.tv_tip1, "field 'tv_tip1'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field lets the fragment drop its hold on a destroyed view hierarchy.
        target.posterPics = null;
        target.tvPricePre = null;
        target.tvPrice = null;
        target.tvPriceOrigin = null;
        target.tvCoupon = null;
        target.layoutCoupon = null;
        target.imgGoodsChannel = null;
        target.tvGoodsName = null;
        target.tvLimitDate = null;
        target.imgQrShare = null;
        target.tv_tip1 = null;
    }
}
