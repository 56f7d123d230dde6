/*
 * Fetches a home web column's HTML from the server and renders it in the column's web view. init
 * must run before loadPage, because it creates the load-state views that loadPage uses. Their
 * reload button calls loadPage again. Every load shows the loading view, even a pull to refresh,
 * and both outcomes stop the refresh spinner.
 */
package com.weltafen.shoppingguide.page.index.home.presenter;

import android.support.v4.app.Fragment;
import android.webkit.WebViewClient;

import com.weltafen.shoppingguide.network.Api;
import com.weltafen.shoppingguide.page.index.home.WebColumnView;
import com.weltafen.shoppingguide.util.net.LoadStateViews;

/**
 * A web column of the home tab: the page that the page param names, from the server.
 */
public class HomeWebColumnPresenter implements HomeWebPresenter {
    private final WebColumnView view;
    private LoadStateViews states;

    public HomeWebColumnPresenter(WebColumnView view) {
        this.view = view;
    }

    /** Links open in the column itself. */
    @Override
    public void init() {
        view.getWebviewColumn().setWebViewClient(new WebViewClient());
        states = new LoadStateViews(view.getLinearLoading(), view.getLinearErrorReload(), view.getBtnErrorReload(), this::loadPage);
    }

    @Override
    public void loadPage() {
        states.showLoading();
        Api.call((Fragment) view, Api.service().getHomeWebPage(Api.params(view.getHostActivity(), "home/web", "page", view.getPageParam())), html -> {
            view.getSwipeToLoadLayout().setRefreshing(false);
            states.showContent();
            // The response is the HTML text itself, loaded as UTF-8 with no base URL and no
            // history URL.
            view.getWebviewColumn().loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }, error -> {
            view.getSwipeToLoadLayout().setRefreshing(false);
            states.showError();
        });
    }
}
