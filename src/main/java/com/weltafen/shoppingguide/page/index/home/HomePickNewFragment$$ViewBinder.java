/*
 * Connects the views of an inflated HomePickNewFragment layout to its fields, and later clears
 * them. bind looks up each required id in the source through the ButterKnife Finder, casts the
 * view to the field's type and stores it on the target. unbind sets the same thirteen fields back
 * to null. The two calls work as a pair, so any field read after unbind and before the next bind
 * is null.
 */
package com.weltafen.shoppingguide.page.index.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app558816.R;

/**
 * The type is generic over T, so the binder also accepts subclasses of HomePickNewFragment. It
 * writes the target's package-private fields directly, so it must stay in the fragment's package.
 */
public class HomePickNewFragment$$ViewBinder<T extends HomePickNewFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local holds each looked-up view between findRequiredView and castView, and it is
        // reused for all thirteen lookups.
        View view;
        // findRequiredView fails with an error that names the quoted field when the id is absent,
        // so every id here must exist in the inflated layout. This view is stored as a plain View
        // without a cast.
        view = (View) finder.findRequiredView(source, R.id.v_home_pick_bac, "field 'vHomePickBac'");
        target.vHomePickBac = view;
        view = (View) finder.findRequiredView(source, R.id.tab_bar, "field 'tab_bar'");
        target.tab_bar = (LinearLayout) finder.castView(view, R.id.tab_bar, "field 'tab_bar'");
        // The RecyclerView is found under the shared swipe_target id rather than an id of its own.
        // castView fails if the view with that id is not a RecyclerView.
        view = (View) finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerNewsArrival'");
        target.recyclerNewsArrival = (RecyclerView) finder.castView(view, R.id.swipe_target, "field 'recyclerNewsArrival'");
        view = (View) finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.mSwipeToLoadLayout = (SwipeToLoadLayout) finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        view = (View) finder.findRequiredView(source, R.id.linear_net_error_reload, "field 'linearErrorReload'");
        target.linearErrorReload = (LinearLayout) finder.castView(view, R.id.linear_net_error_reload, "field 'linearErrorReload'");
        view = (View) finder.findRequiredView(source, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
        target.tvNetErrorGoNetSetting = (TextView) finder.castView(view, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
        view = (View) finder.findRequiredView(source, R.id.btn_net_error_reload, "field 'btnErrorReload'");
        target.btnErrorReload = (Button) finder.castView(view, R.id.btn_net_error_reload, "field 'btnErrorReload'");

        // The title tab views come in two blocks, find and picked. The third view of each block is
        // kept as a plain View, so it needs no castView.
        view = (View) finder.findRequiredView(source, R.id.relative_home_title_find, "field 'relative_home_title_find'");
        target.relative_home_title_find = (RelativeLayout) finder.castView(view, R.id.relative_home_title_find, "field 'relative_home_title_find'");
        view = (View) finder.findRequiredView(source, R.id.tv_home_title_find, "field 'tv_home_title_find'");
        target.tv_home_title_find = (TextView) finder.castView(view, R.id.tv_home_title_find, "field 'tv_home_title_find'");
        view = (View) finder.findRequiredView(source, R.id.v_home_title_find, "field 'v_home_title_find'");
        target.v_home_title_find = (View) view;

        view = (View) finder.findRequiredView(source, R.id.relative_home_title_picked, "field 'relative_home_title_picked'");
        target.relative_home_title_picked = (RelativeLayout) finder.castView(view, R.id.relative_home_title_picked, "field 'relative_home_title_picked'");
        view = (View) finder.findRequiredView(source, R.id.tv_home_title_picked, "field 'tv_home_title_picked'");
        target.tv_home_title_picked = (TextView) finder.castView(view, R.id.tv_home_title_picked, "field 'tv_home_title_picked'");
        view = (View) finder.findRequiredView(source, R.id.v_home_title_picked, "field 'v_home_title_picked'");
        target.v_home_title_picked = (View) view;
    }

    @Override
    public void unbind(T target) {
        // Dropping these references lets the destroyed view hierarchy be released.
        // HomePickNewFragment reaches this through ButterKnife.unbind in onDestroyView.
        target.vHomePickBac = null;
        target.tab_bar = null;
        target.recyclerNewsArrival = null;
        target.mSwipeToLoadLayout = null;
        target.linearErrorReload = null;
        target.tvNetErrorGoNetSetting = null;
        target.btnErrorReload = null;

        target.relative_home_title_find = null;
        target.tv_home_title_find = null;
        target.v_home_title_find = null;

        target.relative_home_title_picked = null;
        target.tv_home_title_picked = null;
        target.v_home_title_picked = null;
    }
}
