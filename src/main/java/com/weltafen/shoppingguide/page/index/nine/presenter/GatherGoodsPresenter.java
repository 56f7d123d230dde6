package com.weltafen.shoppingguide.page.index.nine.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.weltafen.shoppingguide.model.GoodsBean;
import com.weltafen.shoppingguide.model.GoodsPageBean;
import com.weltafen.shoppingguide.network.Api;
import com.weltafen.shoppingguide.page.index.nine.GatherGoodsView;
import com.weltafen.shoppingguide.ui.adapter.GoodsListAdapter;
import com.weltafen.shoppingguide.util.net.LoadStateViews;
import com.weltafen.shoppingguide.util.recycler.ListScrollHelper;
import com.weltafen.shoppingguide.util.recycler.SpaceItemDecoration;

/**
 * The goods of one gather tag (the intent's intent_tag), a page at a time.
 */
public class GatherGoodsPresenter implements GatherPresenter {
    private static final int PAGE_SIZE = 10;

    private final GatherGoodsView view;
    private GoodsListAdapter adapter;
    private ListScrollHelper scrollHelper;
    private LoadStateViews states;
    private int page;
    private int total;
    private boolean loading;

    public GatherGoodsPresenter(GatherGoodsView view) {
        this.view = view;
    }

    @Override
    public void init() {
        RecyclerView list = view.getGoodsRecycler();
        list.setLayoutManager(new LinearLayoutManager(view.getHostActivity()));
        list.addItemDecoration(new SpaceItemDecoration(view.getHostActivity(), SpaceItemDecoration.TYPE_LIST, 8));
        adapter = new GoodsListAdapter(GoodsListAdapter.STYLE_LIST);
        list.setAdapter(adapter);
        scrollHelper = new ListScrollHelper(list, view.getFloatBtnLayout(), view.getFloatBtnNumLayout(),
                view.getFloatBtnCurrentText(), view.getFloatBtnTotalText(), view.getFloatBtnToTopLayout(), this::loadNextPage);
        states = new LoadStateViews(view.getLoadingLayout(), view.getErrorReloadLayout(), view.getReloadButton(),
                () -> loadData(70002));
    }

    /**
     * 70002: first load, with the loading view; 70001: pull to refresh.
     */
    @Override
    public void loadData(int type) {
        if (type == 70002) {
            view.getLoadingMessageText().setText("正在加载...");
            states.showLoading();
        }
        request(1);
    }

    private void loadNextPage() {
        if (!loading && adapter.getItemCount() < total) {
            request(page + 1);
        }
    }

    private void request(final int requestPage) {
        loading = true;
        String tag = view.getHostActivity().getIntent().getStringExtra("intent_tag");
        Api.call(Api.service().getGatherGoods(Api.params(view.getHostActivity(), "nine/gather", "tag", tag,
                "page", String.valueOf(requestPage), "page_size", String.valueOf(PAGE_SIZE))),
                (GoodsPageBean<GoodsBean> data) -> {
                    loading = false;
                    view.getSwipeLayout().setRefreshing(false);
                    states.showContent();
                    page = requestPage;
                    total = data.getTotal();
                    scrollHelper.setTotal(total);
                    if (requestPage == 1) {
                        adapter.setNewData(data.getList());
                    } else {
                        adapter.addData(data.getList());
                    }
                },
                error -> {
                    loading = false;
                    view.getSwipeLayout().setRefreshing(false);
                    if (requestPage == 1) {
                        states.showError();
                    }
                });
    }
}
