/*
 * Shares the paging and float-button logic of the home goods pages. Subclasses create loader and
 * states and supply the swipe layout. GoodsPageLoader reports back through onPageLoaded and
 * onPageFailed. Each goods request is added to requests when subscribed, so clearing requests
 * disposes all requests in flight.
 */
package com.weltafen.shoppingguide.page.index.home.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.weltafen.shoppingguide.model.GoodsBean;
import com.weltafen.shoppingguide.model.GoodsPageBean;
import com.weltafen.shoppingguide.network.Api;
import com.weltafen.shoppingguide.network.BaseResponse;
import com.weltafen.shoppingguide.util.net.LoadStateViews;
import com.weltafen.shoppingguide.util.recycler.GoodsPageLoader;
import com.weltafen.shoppingguide.util.recycler.ListScrollHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The goods grid of a home page, loaded by pages: the error view with reload when a first page
 * fails, and the home tab's float button, which the page on screen takes over.
 */
abstract class HomeGoodsListPresenter implements GoodsPageLoader.Callback {
    final CompositeDisposable requests = new CompositeDisposable();
    GoodsPageLoader loader;
    LoadStateViews states;
    /**
     * One per page view; bindFloatButton replaces it once the list has lost its adapter.
     */
    private ListScrollHelper scrollHelper;

    abstract SwipeToLoadLayout swipeLayout();

    /** A goods page of the route that params names; requests clears it. */
    Observable<BaseResponse<GoodsPageBean<GoodsBean>>> goodsPage(String params) {
        return Api.service().getHomeGoods(params).doOnSubscribe(requests::add);
    }

    void bindFloatButton(RecyclerView list, View button, View numBase, TextView current, TextView total,
                         View toTop, int position) {
        if (scrollHelper == null || list.getAdapter() == null) { // a new view of the page: its own helper
            // The callback asks the loader for the next page, so loader must exist before the list
            // scrolls.
            scrollHelper = new ListScrollHelper(list, button, numBase, current, total, toTop, () -> loader.loadNext());
        } else {
            scrollHelper.bindButton();
        }
        scrollHelper.updateCurrentPosition(position);
    }

    @Override
    public void onPageLoaded(int page, int total) {
        // Stops the pull-to-refresh spinner after any page, first or later.
        swipeLayout().setRefreshing(false);
        states.showContent();
        // Needs bindFloatButton to have run first; passes on the loader's total unchanged.
        scrollHelper.setTotal(total);
    }

    @Override
    public void onPageFailed(int page) {
        swipeLayout().setRefreshing(false);
        // A later page that fails keeps the goods already shown; only a failed first page swaps in
        // the error view.
        if (page == 1) {
            states.showError();
        }
    }
}
