/*
 * Contract that each flash-sale list page implements for its presenter. It exposes the page's own
 * list, refresh and status views, the round bean the page was created for, and the floating-button
 * and app-bar views. The floating-button and app-bar views belong to the host page, not the list
 * page. The presenter reads the round through getRoundBean and drives the list through the
 * recycler view and layout manager returned here.
 */
package com.weltafen.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.weltafen.shoppingguide.model.RushBuyRoundBean;
import com.weltafen.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface IndexDdqListView {
    Button getBtnErrorReload();
    BetterRecyclerView getRecyclerGoodsList();
    RushBuyRoundBean getRoundBean();
    String getRoundTitle();
    String getRoundSubtitle();
    String getRoundTag();
    SwipeToLoadLayout getSwipeToLoadLayout();
    LinearLayoutManager getLayoutManager();
    RelativeLayout getEmptyBaseLayout();
    /**
     * In the list fragment these three floating-button getters, like the coordinator and app-bar
     * getters below, hand back the host fragment's static views, so they are null whenever no host
     * view exists.
     */
    RelativeLayout getRelativeFloatBtn();
    LinearLayout getFloatBtnNumLayout();
    LinearLayout getFloatToTopLayout();
    CoordinatorLayout getCoordinatorLayout();
    AppBarLayout getAppBarLayout();
    LinearLayout getLinearErrorReload();
    LinearLayout getLinearLoading();
    Activity getHostActivity();
}
