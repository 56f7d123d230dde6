/*
 * Gives a home category page's presenter its host activity, the category id, and the views it
 * drives. These are the grid, swipe layout, sort bar, error views and the float button parts.
 * HomeCategoryPresenter also casts the implementation to Fragment for its requests.
 */
package com.weltafen.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.weltafen.shoppingguide.ui.widget.GoodsListOrderByView;
import com.weltafen.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface HomeCategoryView {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getCategoryId();

    String getStatUrl();

    View getSnapTopLine();

    View getSnapBottomLine();

    SwipeToLoadLayout getSwipeToLoadLayout();

    GridLayoutManager getLayoutManager();

    LinearLayout getDragFloatView();

    RelativeLayout getFloatBtn();

    LinearLayout getFloatNumBase();

    TextView getFloatNumCurrent();

    TextView getFloatNumTotal();

    LinearLayout getFloatToTopBase();

    LinearLayout getErrorLayout();

    GoodsListOrderByView getOrderView();

    Button getErrorReloadButton();

    /**
     * Its parent receives the banner at index 0 with LinearLayout params, so that parent must be a
     * ViewGroup.
     */
    FrameLayout getContentLayout();
}
