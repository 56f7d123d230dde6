/*
 * Declares the view side of one brand hall page, from which BrandCategoryListPresenterImpl reads
 * its widgets and arguments. The presenter casts the implementation to a support Fragment, so only
 * a Fragment can implement this interface.
 */
package com.weltafen.shoppingguide.page.brand;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.weltafen.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface BrandCategoryListView {
    Activity getAttachedActivity();

    BetterRecyclerView getRecyclerList();

    /**
     * This id is sent as cate_id to both brand/list and brand/goods.
     */
    int getPageId();

    String getPageName();

    String getParamStr1();

    String getParamStr2();

    String getPageFromStat();

    ImageView getImgBrandBac();

    RecyclerView getRecyclerBrandBac();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayout getLinearErrorReload();

    Button getBtnErrorReload();

    String getPageUrl();

    FrameLayout getRootLayout();
}
