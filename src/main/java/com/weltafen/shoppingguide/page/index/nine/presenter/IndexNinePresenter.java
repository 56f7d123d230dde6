/*
 * Loads the 9.9 tab in one request that fills both the navigation grid and a pager with one goods
 * page per category. The loading and error views come from a LoadStateViews built on the first
 * load, and pull to refresh reloads without the loading view. A push may name a category before
 * the categories arrive; it waits in pendingJump and is applied when showPages runs.
 */
package com.weltafen.shoppingguide.page.index.nine.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.GridLayoutManager;

import com.weltafen.shoppingguide.network.Api;
import com.weltafen.shoppingguide.page.index.nine.IndexNineView;
import com.weltafen.shoppingguide.page.index.nine.NineGoodsListFragment;
import com.weltafen.shoppingguide.page.index.nine.adapter.NineNavAdapter;
import com.weltafen.shoppingguide.page.index.nine.bean.NineIndexBean;
import com.weltafen.shoppingguide.util.net.LoadStateViews;

import java.util.ArrayList;
import java.util.List;

/**
 * The 9.9 tab: the navigation entries, and one goods page per 9.9 category behind the tabs.
 */
public class IndexNinePresenter {
    private final IndexNineView view;
    /**
     * Final and refilled in place, so the pager adapter's count, pages and titles read the latest
     * categories.
     */
    private final List<NineIndexBean.Category> categories = new ArrayList<>();
    private LoadStateViews states;
    /**
     * A push target not yet matched to a category; cleared once a page is selected.
     */
    private String pendingJump;

    public IndexNinePresenter(IndexNineView view) {
        this.view = view;
    }

    /**
     * 70002: first load, with the loading view; 70001: pull to refresh.
     */
    public void loadData(int type) {
        if (states == null) {
            states = new LoadStateViews(view.getLoadingLayout(), view.getErrorReloadLayout(), view.getReloadButton(),
                    () -> loadData(70002));
        }
        // A refresh skips the loading view and keeps the current content up while it loads.
        if (type == 70002) {
            states.showLoading();
        }
        Api.call(Api.service().getNineIndex(Api.params(view.getHostActivity(), "nine/index")),
                (NineIndexBean data) -> {
                    // Refreshing stops on both outcomes.
                    view.getSwipeLayout().setRefreshing(false);
                    states.showContent();
                    showNavigation(data.getNav());
                    showPages(data.getCates());
                },
                error -> {
                    view.getSwipeLayout().setRefreshing(false);
                    states.showError();
                });
    }

    public void refresh() {
        loadData(70001);
    }

    /**
     * Selects the page of the category that the push names by id or name; before the pages
     * have loaded, once they have.
     */
    public void jumpToPage(String url) {
        // Saved first so an unmatched url waits for the next showPages. A url matches by id text
        // or by name: "12" matches a category with id 12. Each match selects its page, so with
        // several matches the last wins.
        pendingJump = url;
        for (int i = 0; i < categories.size(); i++) {
            NineIndexBean.Category category = categories.get(i);
            if (String.valueOf(category.getId()).equals(url) || category.getName().equals(url)) {
                view.getViewPager().setCurrentItem(i);
                pendingJump = null;
            }
        }
    }

    private void showNavigation(List<NineIndexBean.NavEntry> entries) {
        // Four columns per row.
        view.getNavigationRecycler().setLayoutManager(new GridLayoutManager(view.getHostActivity(), 4));
        view.getNavigationRecycler().setAdapter(new NineNavAdapter(view.getHostActivity(), entries));
    }

    private void showPages(List<NineIndexBean.Category> cates) {
        categories.clear();
        categories.addAll(cates);
        // A new adapter is set on every load, so the pager asks it for its pages afresh.
        view.getViewPager().setAdapter(new FragmentStatePagerAdapter(view.getPagerFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return NineGoodsListFragment.newInstance(categories.get(position));
            }

            @Override
            public int getCount() {
                return categories.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return categories.get(position).getName();
            }
        });
        view.getTabLayout().setViewPager(view.getViewPager());
        // Applies a push that came before the categories; it stays set when it still matches none.
        if (pendingJump != null) {
            jumpToPage(pendingJump);
        }
    }
}
