/*
 * Loads the goods of the gather tag named by the host intent's intent_tag extra, a page at a time,
 * into a plain list. init wires the list, the page loader, the float button helper and the
 * load-state views, and must run before loadData, which uses the loader and states it creates.
 * Loader results return through the Callback methods, which end pull to refresh and switch the
 * load-state views.
 */
package com.weltafen.shoppingguide.page.index.nine.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.weltafen.shoppingguide.network.Api;
import com.weltafen.shoppingguide.page.index.nine.GatherGoodsView;
import com.weltafen.shoppingguide.ui.adapter.GoodsListAdapter;
import com.weltafen.shoppingguide.util.net.LoadStateViews;
import com.weltafen.shoppingguide.util.recycler.GoodsPageLoader;
import com.weltafen.shoppingguide.util.recycler.ListScrollHelper;
import com.weltafen.shoppingguide.util.recycler.SpaceItemDecoration;

/**
 * The goods of one gather tag (the intent's intent_tag), a page at a time.
 */
public class GatherGoodsPresenter implements GatherPresenter, GoodsPageLoader.Callback {
    private final GatherGoodsView view;
    private GoodsPageLoader loader;
    private ListScrollHelper scrollHelper;
    private LoadStateViews states;

    public GatherGoodsPresenter(GatherGoodsView view) {
        this.view = view;
    }

    @Override
    public void init() {
        RecyclerView list = view.getGoodsRecycler();
        list.setLayoutManager(new LinearLayoutManager(view.getHostActivity()));
        list.addItemDecoration(new SpaceItemDecoration(view.getHostActivity(), SpaceItemDecoration.TYPE_LIST, 8));
        GoodsListAdapter adapter = new GoodsListAdapter(GoodsListAdapter.STYLE_LIST);
        list.setAdapter(adapter);
        // Read once in init; a missing extra gives null, which is passed on as the tag value.
        final String tag = view.getHostActivity().getIntent().getStringExtra("intent_tag");
        loader = new GoodsPageLoader(null, adapter, (page, pageSize) -> Api.service().getGatherGoods(
                Api.params(view.getHostActivity(), "nine/gather", "tag", tag, "page", page, "page_size", pageSize)), this);
        scrollHelper = new ListScrollHelper(list, view.getFloatBtnLayout(), view.getFloatBtnNumLayout(),
                view.getFloatBtnCurrentText(), view.getFloatBtnTotalText(), view.getFloatBtnToTopLayout(), loader::loadNext);
        // Reload repeats a first load, with the loading view.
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
        // Both load types start again from the first page.
        loader.loadFirst();
    }

    @Override
    public void onPageLoaded(int page, int total) {
        // Refreshing stops on success and failure alike, so the pull indicator ends whatever the
        // result.
        view.getSwipeLayout().setRefreshing(false);
        states.showContent();
        scrollHelper.setTotal(total);
    }

    @Override
    public void onPageFailed(int page) {
        view.getSwipeLayout().setRefreshing(false);
        // Later page failures leave the loaded goods on screen.
        if (page == 1) {
            states.showError();
        }
    }
}
