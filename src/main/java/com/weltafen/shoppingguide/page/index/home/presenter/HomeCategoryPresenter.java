/*
 * Drives one category page of the home tab on top of HomeGoodsListPresenter's paging, error and
 * float-button handling. loadGoodsList must run first, because it installs the grid adapter, a
 * GoodsPageLoader whose request reads the current sort, and the error views. loadBanner then fills
 * the sort bar from the server's orders. Picking an order changes sort, scrolls to the top and
 * reloads page one. The banner ImageView is created once per page view, inserted above the
 * content, and shown or hidden per response.
 */
package com.weltafen.shoppingguide.page.index.home.presenter;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dtk.lib_view.imageview.ImageLoader;
import com.weltafen.shoppingguide.network.Api;
import com.weltafen.shoppingguide.page.index.home.HomeCategoryView;
import com.weltafen.shoppingguide.page.index.home.bean.HomeCategoryTopBean;
import com.weltafen.shoppingguide.ui.adapter.GoodsListAdapter;
import com.weltafen.shoppingguide.util.common.StatusBarUtil;
import com.weltafen.shoppingguide.util.net.LoadStateViews;
import com.weltafen.shoppingguide.util.recycler.GoodsPageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A category page of the home tab: the category's banner above the sort bar, which offers the
 * server's orders, and the category's goods in the chosen order in a two-column grid.
 */
public class HomeCategoryPresenter extends HomeGoodsListPresenter implements CategoryPresenter {
    private final HomeCategoryView view;
    /**
     * Empty at first, so the first page request carries an empty sort, and the sort bar selects
     * index 0 unless an order's key is empty too.
     */
    private String sort = "";
    /**
     * Null while this page view has no banner yet; loadGoodsList resets it so a rebuilt view gets
     * its own.
     */
    private ImageView banner;

    public HomeCategoryPresenter(HomeCategoryView view) {
        this.view = view;
    }

    @Override
    public void setCurrentPosition(int position) {
        // Hands this page's drag view to IndexHomePresenter.showFloatAd each time the page becomes
        // current.
        IndexHomePresenter.showFloatAd(view.getDragFloatView());
        bindFloatButton(view.getRecyclerView(), view.getFloatBtn(), view.getFloatNumBase(), view.getFloatNumCurrent(),
                view.getFloatNumTotal(), view.getFloatToTopBase(), position);
    }

    /** Sets the list of a new view of the page up, its banner to come; refreshData loads it. */
    @Override
    public void loadGoodsList() {
        banner = null;
        GoodsListAdapter adapter = new GoodsListAdapter(GoodsListAdapter.STYLE_GRID);
        view.getRecyclerView().setAdapter(adapter);
        // The lambda reads sort when each page is requested, not when the loader is built, so a
        // sort change applies to every later page.
        loader = new GoodsPageLoader((Fragment) view, adapter, (page, pageSize) -> goodsPage(Api.params(view.getHostActivity(),
                "home/category", "cid", view.getCategoryId(), "sort", sort, "page", page, "page_size", pageSize)), this);
        // No loading view is given, so this page never shows one; reload refetches the banner and
        // orders too.
        states = new LoadStateViews(null, view.getErrorLayout(), view.getErrorReloadButton(), () -> refreshData(70001));
    }

    /** The banner and the orders. */
    @Override
    public void loadBanner() {
        // Errors are ignored here, so the page keeps whatever banner and sort bar it already had.
        Api.call((Fragment) view, Api.service().getHomeCategoryTop(Api.params(view.getHostActivity(), "home/banner", "cid", view.getCategoryId())),
                top -> {
                    showBanner(top.getBanner());
                    final List<HomeCategoryTopBean.Order> orders = top.getOrders();
                    List<String> names = new ArrayList<>();
                    // Example: orders keyed a, b, c with sort b give selected 1; a sort that
                    // matches no key leaves 0, the first order.
                    int selected = 0;
                    for (HomeCategoryTopBean.Order order : orders) {
                        // equals is called on the key, so every order needs a non-null key; if
                        // keys repeat, the last match wins.
                        if (order.getKey().equals(sort)) {
                            selected = names.size();
                        }
                        names.add(order.getName());
                    }
                    // The callback keeps orders, so the index the sort bar reports maps back to
                    // the key of the label picked.
                    view.getOrderView().setOrders(names, selected, index -> {
                        sort = orders.get(index).getKey();
                        view.getRecyclerView().scrollToPosition(0);
                        // Reloads only the goods, not the banner.
                        loader.loadFirst();
                    });
                }, error -> {
                });
    }

    private void showBanner(HomeCategoryTopBean.Banner data) {
        // Built on the first response and reused afterwards, so refreshes never stack banners.
        if (banner == null) {
            banner = new ImageView(view.getHostActivity());
            // CENTER_CROP fills the full-width slot, StatusBarUtil.dip2px(120) high, and crops
            // pictures of other shapes. The view goes at index 0 of the content layout's parent,
            // above its other children.
            banner.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ((ViewGroup) view.getContentLayout().getParent()).addView(banner, 0,
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtil.dip2px(120)));
        }
        // GONE rather than INVISIBLE, so a category without a banner leaves no blank gap.
        banner.setVisibility(data == null ? View.GONE : View.VISIBLE);
        if (data != null) {
            banner.setContentDescription(data.getTitle());
            ImageLoader.load(data.getPic(), banner);
        }
    }

    /** 70002: the first load, after loadBanner; 70001: a pull to refresh or a reload, banner too. */
    @Override
    public void refreshData(int type) {
        // Any type other than 70001 reloads only the goods.
        if (type == 70001) {
            loadBanner();
        }
        // Needs the loader that loadGoodsList creates.
        loader.loadFirst();
    }

    @Override
    SwipeToLoadLayout swipeLayout() {
        return view.getSwipeToLoadLayout();
    }
}
