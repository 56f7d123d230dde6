/*
 * Binds GoodsSharePosterMakeActivity's eight view fields from its layout. bind runs one pattern
 * per field: findRequiredView looks the view up by id, then castView casts it into the target's
 * field, with the quoted text naming that field in any error. The confirm button also gets the
 * click handler that saves the poster. unbind sets every one of those fields back to null.
 */
package com.weltafen.shoppingguide.page.detail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dataoke.shoppingguide.app558816.R;

/**
 * @Description 制作海报
 */

public class GoodsSharePosterMakeActivity$$ViewBinder<T extends GoodsSharePosterMakeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails right away if the id is missing from the inflated layout, so each
        // of these views must exist in the activity's layout.
        view = finder.findRequiredView(source, R.id.tv_indicator, "field 'tvIndicator'");
        target.tvIndicator = finder.castView(view, R.id.tv_indicator, "field 'tvIndicator'");
        view = finder.findRequiredView(source, R.id.rv_goods_pics, "field 'rvGoodsPics'");
        target.rvGoodsPics = finder.castView(view, R.id.rv_goods_pics, "field 'rvGoodsPics'");
        view = finder.findRequiredView(source, R.id.layout_goods_content, "field 'layoutGoodsContent'");
        target.layoutGoodsContent = finder.castView(view, R.id.layout_goods_content, "field 'layoutGoodsContent'");
        view = finder.findRequiredView(source, R.id.layout_bottom_confirm, "field 'layoutBottomConfirm' and method 'savePictures'");
        target.layoutBottomConfirm = finder.castView(view, R.id.layout_bottom_confirm, "field 'layoutBottomConfirm'");
        // The debouncing listener drops rapid repeated taps, so one tap runs savePictures once and
        // does not start several permission requests and bitmap saves.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.savePictures();
            }
        });
        view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
        target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
        view = finder.findRequiredView(source, R.id.image_left_back, "field 'imageLeftBack'");
        target.imageLeftBack = finder.castView(view, R.id.image_left_back, "field 'imageLeftBack'");
        view = finder.findRequiredView(source, R.id.tv_goods_list_title, "field 'tvGoodsListTitle'");
        target.tvGoodsListTitle = finder.castView(view, R.id.tv_goods_list_title, "field 'tvGoodsListTitle'");
        view = finder.findRequiredView(source, R.id.ll_title_bar, "field 'llTitleBar'");
        target.llTitleBar = finder.castView(view, R.id.ll_title_bar, "field 'llTitleBar'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same eight fields that bind set, so the activity no longer holds its views
        // after unbinding.
        target.tvIndicator = null;
        target.rvGoodsPics = null;
        target.layoutGoodsContent = null;
        target.layoutBottomConfirm = null;
        target.checkbox = null;
        target.imageLeftBack = null;
        target.tvGoodsListTitle = null;
        target.llTitleBar = null;
    }
}
