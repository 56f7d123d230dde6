/*
 * Presents one brand hall page. loadData fetches the category's brands and fills the horizontal
 * strip. loadList sets up the two-column goods grid, the error view and a GoodsPageLoader the
 * first time, then asks the loader for the first page. The loader reports back through
 * onPageLoaded and onPageFailed, which stop the refresh spinner and switch between content and
 * error. states and loader are created only inside loadList.
 */
package com.weltafen.shoppingguide.page.brand.presenter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.weltafen.shoppingguide.network.Api;
import com.weltafen.shoppingguide.page.brand.BrandCategoryListView;
import com.weltafen.shoppingguide.page.brand.adapter.BrandStripAdapter;
import com.weltafen.shoppingguide.page.brand.bean.BrandBean;
import com.weltafen.shoppingguide.ui.adapter.GoodsListAdapter;
import com.weltafen.shoppingguide.util.net.LoadStateViews;
import com.weltafen.shoppingguide.util.recycler.GoodsPageLoader;
import com.weltafen.shoppingguide.util.recycler.SpaceItemDecoration;

import java.util.List;

/**
 * One brand hall page (the category getPageId()): the strip of its brands and, a page at a
 * time, the goods of those brands.
 */
public class BrandCategoryListPresenterImpl implements BrandCategoryListPresenter, GoodsPageLoader.Callback {
    /**
     * The view is also cast to Fragment for Api.call and GoodsPageLoader, which tie answers to the
     * fragment's view.
     */
    private final BrandCategoryListView view;
    /**
     * This is null until the first loadList. After that it is reused for every refresh of the same
     * list.
     */
    private GoodsPageLoader loader;
    private LoadStateViews states;

    public BrandCategoryListPresenterImpl(BrandCategoryListView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        Activity activity = view.getAttachedActivity();
        Api.call((Fragment) view, Api.service().getBrands(Api.params(activity, "brand/list", "cate_id", String.valueOf(view.getPageId()))),
                (List<BrandBean> brands) -> {
                    RecyclerView strip = view.getRecyclerBrandBac();
                    // The layout manager and spacing are added only while the strip has no
                    // adapter. Reloading brands then swaps the adapter without stacking another
                    // item decoration.
                    if (strip.getAdapter() == null) {
                        strip.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                        strip.addItemDecoration(new SpaceItemDecoration(activity, SpaceItemDecoration.TYPE_HORIZONTAL, 8));
                    }
                    // A new adapter each time makes the strip show exactly the latest brands
                    // answer.
                    strip.setAdapter(new BrandStripAdapter(brands));
                },
                error -> states.showError());
    }

    /**
     * 70004: first load of the page or of its view made anew (after loadData, whose failure shows
     * the error view that this sets up); 70001: pull to refresh.
     */
    @Override
    public void loadList(int type) {
        // Having an adapter marks the list as set up. A list that already has one reuses the
        // loader. A view made anew has no adapter, so it gets a new grid, decorations, error view
        // and loader.
        if (view.getRecyclerList().getAdapter() == null) {
            final Activity activity = view.getAttachedActivity();
            RecyclerView list = view.getRecyclerList();
            list.setLayoutManager(new GridLayoutManager(activity, 2));
            list.addItemDecoration(new SpaceItemDecoration(activity, SpaceItemDecoration.TYPE_GRID_TWO, 0));
            // The loading view is null, so only the error view and its retry button are handled
            // here. Retry reloads both the brand strip and the first goods page, using 70004 as
            // for a first load.
            states = new LoadStateViews(null, view.getLinearErrorReload(), view.getBtnErrorReload(), () -> {
                loadData();
                loadList(70004);
            });
            GoodsListAdapter adapter = new GoodsListAdapter(GoodsListAdapter.STYLE_GRID);
            list.setAdapter(adapter);
            // The loader asks for pages through this function. It passes page and pageSize as
            // strings into brand/goods for this category.
            loader = new GoodsPageLoader((Fragment) view, adapter, (page, pageSize) -> Api.service().getBrandGoods(Api.params(activity,
                    "brand/goods", "cate_id", String.valueOf(view.getPageId()), "page", page, "page_size", pageSize)), this);
            loader.pageOn(list);
        }
        // This runs on every call whatever the type, so 70001 and 70004 both restart from the
        // first page.
        loader.loadFirst();
    }

    @Override
    public void onPageLoaded(int page, int total) {
        // Any finished page ends the pull-to-refresh spinner. page and total are not used here.
        view.getSwipeToLoadLayout().setRefreshing(false);
        states.showContent();
    }

    @Override
    public void onPageFailed(int page) {
        view.getSwipeToLoadLayout().setRefreshing(false);
        // Only a failed first page swaps the list for the error view. A failed later page leaves
        // the goods already shown in place.
        if (page == 1) {
            states.showError();
        }
    }
}
