/*
 * Supplies a home web column's presenter with its host, the web view, the page param sent to the
 * server, and the loading, error and reload views.
 */
package com.weltafen.shoppingguide.page.index.home;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.weltafen.shoppingguide.page.index.home.view.ExtendedWebView;

public interface WebColumnView {
    Activity getHostActivity();

    SwipeToLoadLayout getSwipeToLoadLayout();

    ExtendedWebView getWebviewColumn();

    String getPageParam();

    LinearLayout getLinearLoading();

    LinearLayout getLinearErrorReload();

    Button getBtnErrorReload();
}
