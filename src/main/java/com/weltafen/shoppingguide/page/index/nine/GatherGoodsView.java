/*
 * Gives the gather goods presenter its host activity and the views it drives: the goods list with
 * pull to refresh, the float button's count and back-to-top parts, and the loading and
 * error-reload views.
 */
package com.weltafen.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface GatherGoodsView {
    Activity getHostActivity();

    RecyclerView getGoodsRecycler();

    SwipeToLoadLayout getSwipeLayout();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnNumLayout();

    TextView getFloatBtnCurrentText();

    TextView getFloatBtnTotalText();

    LinearLayout getFloatBtnToTopLayout();

    LinearLayout getErrorReloadLayout();

    Button getReloadButton();

    LinearLayout getLoadingLayout();

    TextView getLoadingMessageText();
}
