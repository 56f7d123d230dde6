package com.weltafen.shoppingguide.page.index.home.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.weltafen.shoppingguide.model.GoodsBean;
import com.weltafen.shoppingguide.model.GoodsPageBean;
import com.weltafen.shoppingguide.network.Api;
import com.weltafen.shoppingguide.ui.adapter.GoodsListAdapter;
import com.weltafen.shoppingguide.util.net.LoadStateViews;
import com.weltafen.shoppingguide.util.recycler.ListScrollHelper;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The goods grid of a home page, a page at a time from the route that params names: the error
 * view with reload when a first page fails, the next page near the end, and the home tab's float
 * button, which the page shown takes over.
 */
abstract class HomeGoodsListPresenter {
    static final String PAGE_SIZE = "10";

    final CompositeDisposable requests = new CompositeDisposable();
    GoodsListAdapter adapter;
    LoadStateViews states;
    private ListScrollHelper scrollHelper;
    private int page;
    private int total;
    private boolean loading;

    /** The route's parameters for the given page. */
    abstract String params(int page);

    abstract SwipeToLoadLayout swipeLayout();

    void bindFloatButton(RecyclerView list, View button, View numBase, TextView current, TextView totalText,
                         View toTop, int position) {
        list.clearOnScrollListeners();
        scrollHelper = new ListScrollHelper(list, button, numBase, current, totalText, toTop, this::loadNextPage);
        scrollHelper.setTotal(total);
        scrollHelper.updateCurrentPosition(position);
    }

    private void loadNextPage() {
        if (!loading && adapter.getItemCount() < total) {
            request(page + 1);
        }
    }

    void request(final int requestPage) {
        loading = true;
        requests.add(Api.call(Api.service().getHomeGoods(params(requestPage)), (GoodsPageBean<GoodsBean> data) -> {
            loading = false;
            swipeLayout().setRefreshing(false);
            states.showContent();
            page = requestPage;
            total = data.getTotal();
            scrollHelper.setTotal(total);
            if (requestPage == 1) {
                adapter.setNewData(data.getList());
            } else {
                adapter.addData(data.getList());
            }
        }, error -> {
            loading = false;
            swipeLayout().setRefreshing(false);
            if (requestPage == 1) {
                states.showError();
            }
        }));
    }
}
