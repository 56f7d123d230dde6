/*
 * Binds GoodsShareQuestionActivity's top bar and web view by id into its fields, failing if either
 * view is missing from the layout, and clears both fields in unbind.
 */
package com.weltafen.shoppingguide.page.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app558816.R;

/**
 * @Description 怎么分享?
 */

public class GoodsShareQuestionActivity$$ViewBinder<T extends GoodsShareQuestionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.top_bar, "field 'topBar'");
        target.topBar = finder.castView(view, R.id.top_bar, "field 'topBar'");
        view = finder.findRequiredView(source, R.id.ad_webview_qs, "field 'webContent'");
        target.webContent = finder.castView(view, R.id.ad_webview_qs, "field 'webContent'");
    }

    @Override
    public void unbind(T target) {
        // Drops both view references so the activity no longer holds its views after unbinding.
        target.topBar = null;
        target.webContent = null;
    }
}
