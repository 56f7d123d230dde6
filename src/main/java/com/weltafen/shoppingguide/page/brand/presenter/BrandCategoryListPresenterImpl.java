package com.weltafen.shoppingguide.page.brand.presenter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.weltafen.shoppingguide.model.GoodsBean;
import com.weltafen.shoppingguide.model.GoodsPageBean;
import com.weltafen.shoppingguide.network.Api;
import com.weltafen.shoppingguide.page.brand.BrandCategoryListView;
import com.weltafen.shoppingguide.page.brand.adapter.BrandStripAdapter;
import com.weltafen.shoppingguide.page.brand.bean.BrandBean;
import com.weltafen.shoppingguide.ui.adapter.GoodsListAdapter;
import com.weltafen.shoppingguide.util.net.LoadStateViews;
import com.weltafen.shoppingguide.util.recycler.ListScrollHelper;
import com.weltafen.shoppingguide.util.recycler.SpaceItemDecoration;

import java.util.List;

/**
 * One brand hall page (the category getPageId()): the strip of its brands and, a page at a
 * time, the goods of those brands.
 */
public class BrandCategoryListPresenterImpl implements BrandCategoryListPresenter {
    private static final int PAGE_SIZE = 10;
    private static final int LOAD_AHEAD = 3;

    private final BrandCategoryListView view;
    private GoodsListAdapter adapter;
    private LoadStateViews states;
    private int page;
    private int total;
    private boolean loading;

    public BrandCategoryListPresenterImpl(BrandCategoryListView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        Activity activity = view.getAttachedActivity();
        Api.call(Api.service().getBrands(Api.params(activity, "brand/list", "cate_id", String.valueOf(view.getPageId()))),
                (List<BrandBean> brands) -> {
                    RecyclerView strip = view.getRecyclerBrandBac();
                    if (strip.getAdapter() == null) {
                        strip.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                        strip.addItemDecoration(new SpaceItemDecoration(activity, SpaceItemDecoration.TYPE_HORIZONTAL, 8));
                    }
                    strip.setAdapter(new BrandStripAdapter(brands));
                },
                error -> states.showError());
    }

    /**
     * 70004: first load of the page (after loadData, whose failure shows the error view that this
     * sets up); 70001: pull to refresh.
     */
    @Override
    public void loadList(int type) {
        if (adapter == null) {
            Activity activity = view.getAttachedActivity();
            RecyclerView list = view.getRecyclerList();
            list.setLayoutManager(new GridLayoutManager(activity, 2));
            list.addItemDecoration(new SpaceItemDecoration(activity, SpaceItemDecoration.TYPE_GRID_TWO, 0));
            states = new LoadStateViews(null, view.getLinearErrorReload(), view.getBtnErrorReload(), () -> {
                loadData();
                loadList(70004);
            });
            adapter = new GoodsListAdapter(GoodsListAdapter.STYLE_GRID);
            list.setAdapter(adapter);
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recycler, int dx, int dy) {
                    if (dy > 0 && !loading && adapter.getItemCount() < total
                            && ListScrollHelper.lastVisiblePosition(recycler.getLayoutManager()) >= adapter.getItemCount() - LOAD_AHEAD) {
                        request(page + 1);
                    }
                }
            });
        }
        request(1);
    }

    private void request(final int requestPage) {
        loading = true;
        Api.call(Api.service().getBrandGoods(Api.params(view.getAttachedActivity(), "brand/goods",
                "cate_id", String.valueOf(view.getPageId()),
                "page", String.valueOf(requestPage), "page_size", String.valueOf(PAGE_SIZE))),
                (GoodsPageBean<GoodsBean> data) -> {
                    loading = false;
                    view.getSwipeToLoadLayout().setRefreshing(false);
                    states.showContent();
                    page = requestPage;
                    total = data.getTotal();
                    if (requestPage == 1) {
                        adapter.setNewData(data.getList());
                    } else {
                        adapter.addData(data.getList());
                    }
                },
                error -> {
                    loading = false;
                    view.getSwipeToLoadLayout().setRefreshing(false);
                    if (requestPage == 1) {
                        states.showError();
                    }
                });
    }
}
