/*
 * Loads one rush-buy round's goods in a single request and drives the tab's shared float button
 * for that list. initList must run first, because it creates the adapter and the load-state views
 * that loadData uses. updateCurrentPosition must have run before a load succeeds, because the
 * success path sets scrollHelper's total. A reload from the error view always uses the first-load
 * type 70004.
 */
package com.weltafen.shoppingguide.page.index.ddq.presenter;

import android.support.v4.app.Fragment;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app558816.R;
import com.weltafen.shoppingguide.network.Api;
import com.weltafen.shoppingguide.page.index.ddq.IndexDdqListView;
import com.weltafen.shoppingguide.page.index.ddq.adapter.DdqGoodsAdapter;
import com.weltafen.shoppingguide.page.index.ddq.bean.DdqNewDataBean;
import com.weltafen.shoppingguide.util.net.LoadStateViews;
import com.weltafen.shoppingguide.util.recycler.ListScrollHelper;

/**
 * The goods of one rush-buy round (view.getRoundBean()), all at once.
 */
public class IndexDdqListFragmentPresenterImpl implements IndexDdqListFragmentPresenter {
    private final IndexDdqListView view;
    private DdqGoodsAdapter adapter;
    /**
     * Created or reused in updateCurrentPosition; the load's success callback reads it.
     */
    private ListScrollHelper scrollHelper;
    private LoadStateViews states;

    public IndexDdqListFragmentPresenterImpl(IndexDdqListView view) {
        this.view = view;
    }

    /**
     * The float button is the tab's, shared by the round pages: the page shown takes it over. A new
     * view of the page (its list without goods yet) gets a new helper.
     */
    @Override
    public void updateCurrentPosition(int position) {
        if (scrollHelper == null || view.getRecyclerGoodsList().getAdapter() == null) {
            LinearLayout num = view.getFloatBtnNumLayout();
            // No next-page callback is passed, since the round's goods come in one request.
            scrollHelper = new ListScrollHelper(view.getRecyclerGoodsList(), view.getRelativeFloatBtn(), num,
                    (TextView) num.findViewById(R.id.tv_float_btn_num_current),
                    (TextView) num.findViewById(R.id.tv_float_btn_num_total), view.getFloatToTopLayout(), null);
        } else {
            // The existing helper, already built for this list, is reused.
            scrollHelper.bindButton();
        }
        scrollHelper.updateCurrentPosition(position);
    }

    @Override
    public void initList() {
        adapter = new DdqGoodsAdapter(view.getHostActivity());
        view.getRecyclerGoodsList().setAdapter(adapter);
        // Reload passes 70004, so the loading view shows again.
        states = new LoadStateViews(view.getLinearLoading(), view.getLinearErrorReload(), view.getBtnErrorReload(),
                () -> loadData(70004));
    }

    /**
     * 70004: first load, with the loading view; 70001: pull to refresh.
     */
    @Override
    public void loadData(int type) {
        // A pull to refresh skips the loading view and keeps the current content on screen until
        // the response arrives.
        if (type == 70004) {
            states.showLoading();
        }
        // The view must be a Fragment, or this cast throws.
        Api.call((Fragment) view, Api.service().getDdqGoods(Api.params(view.getHostActivity(), "ddq/goods",
                "round", view.getRoundBean().getRound())),
                (DdqNewDataBean data) -> {
                    // Both outcomes stop the refresh spinner, whether or not a pull started it.
                    view.getSwipeToLoadLayout().setRefreshing(false);
                    states.showContent();
                    // The float button's total is the round's goods count; an empty round sets 0,
                    // and the adapter shows its empty item.
                    scrollHelper.setTotal(data.getList().size());
                    adapter.setNewData(data.getList());
                },
                error -> {
                    view.getSwipeToLoadLayout().setRefreshing(false);
                    states.showError();
                });
    }
}
