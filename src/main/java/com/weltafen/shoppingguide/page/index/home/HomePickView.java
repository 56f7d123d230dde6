/*
 * Hands the picked page's presenter its host and views: the staggered grid and swipe layout, the
 * two feed titles with their text and underline views, and the float button parts.
 */
package com.weltafen.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface HomePickView {
    Activity getHostActivity();

    LinearLayout getTabBar();

    View getBacBannerView();

    View getBacNorView();

    View getPickFixationBase1();

    View getPickFixationBase2();

    /**
     * HomePickPresenter looks up the error and reload views in this view's parent, so that parent
     * must contain them.
     */
    View getHomePickBacView();

    View getSwipeTarget();

    View getSnapTopLine();

    View getSnapBottomLine();

    LinearLayout getDragFloatView();

    RelativeLayout getFloatBtn();

    LinearLayout getFloatNumBase();

    TextView getFloatNumCurrent();

    TextView getFloatNumTotal();

    LinearLayout getFloatToTopBase();

    RelativeLayout getRelativeHomeTitleFind();

    TextView getTvHomeTitleFind();

    View getVHomeTitleFind();

    RelativeLayout getRelativeHomeTitlePicked();

    TextView getTvHomeTitlePicked();

    View getVHomeTitlePicked();

    /**
     * A null adapter here tells HomePickPresenter that the page view is new and must be set up.
     */
    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeToLoadLayout();

    StaggeredGridLayoutManager getLayoutManager();

    boolean isCategoryOpen();
}
