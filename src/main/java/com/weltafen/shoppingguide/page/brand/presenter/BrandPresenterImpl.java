/*
 * Presents the brand hall screen. loadData shows the intent's title and the loading view, then
 * fetches the brand categories. On success it builds a pager adapter with one
 * BrandCategoryListFragment per category and links the tab layout to the pager. On failure it
 * shows the error view, whose retry button runs loadData again.
 */
package com.weltafen.shoppingguide.page.brand.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.weltafen.shoppingguide.network.Api;
import com.weltafen.shoppingguide.page.brand.BrandCategoryListFragment;
import com.weltafen.shoppingguide.page.brand.BrandView;
import com.weltafen.shoppingguide.page.brand.bean.BrandCategoryBean;
import com.weltafen.shoppingguide.ui.activity.base.BaseFgActivity;
import com.weltafen.shoppingguide.util.net.LoadStateViews;

import java.util.List;

/**
 * The brand hall: the intent's intent_title, and one tab and page per brand category.
 */
public class BrandPresenterImpl implements BrandPresenter {
    private final BrandView view;
    private LoadStateViews states;

    public BrandPresenterImpl(BrandView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        final BaseFgActivity activity = view.getBaseActivity();
        final String title = activity.getIntent().getStringExtra("intent_title");
        view.getTvTitle().setText(title);
        // The load-state helper is made once, so retries reuse the same views and retry listener
        // instead of adding another.
        if (states == null) {
            states = new LoadStateViews(view.getLinearLoading(), view.getLinearErrorReload(), view.getBtnErrorReload(), this::loadData);
        }
        states.showLoading();
        Api.call(Api.service().getBrandCategories(Api.params(activity, "brand/cates")),
                (List<BrandCategoryBean> cates) -> {
                    states.showContent();
                    // Each successful load installs a new FragmentPagerAdapter. Its getItem,
                    // getCount and getPageTitle all read the cates list of that answer.
                    view.getViewPager().setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager()) {
                        @Override
                        public Fragment getItem(int position) {
                            // Pages are built lazily by the pager. The position and the hall title
                            // taken from the intent at load time go into each page's arguments.
                            BrandCategoryBean cate = cates.get(position);
                            return BrandCategoryListFragment.newInstance(cate.getId(), cate.getName(), cate.getParam1(),
                                    cate.getParam2(), position, cate.getBac(), title);
                        }

                        @Override
                        public int getCount() {
                            return cates.size();
                        }

                        @Override
                        public CharSequence getPageTitle(int position) {
                            return cates.get(position).getName();
                        }
                    });
                    // The tab layout is linked only after the pager has its new adapter, whose
                    // getPageTitle gives each category's name.
                    view.getCustomTabLayout().setViewPager(view.getViewPager());
                },
                error -> states.showError());
    }
}
