/*
 * Shows a two-pane category page: a vertical list of top-level category tabs on the left and a
 * pager of level-2 pages on the right, each following the other's selection. createRootView
 * inflates the layout, stores the tab layout, pager and activity in static fields, marks the page
 * prepared and calls lazyLoad. Once the page is visible and prepared, lazyLoad fills the search
 * hint and, if the pager has no adapter yet, calls loadCategories. loadCategories requests the
 * category list on a background thread and, back on the main thread, either sizes the panes, fills
 * the tabs and pushes the list into the pager adapter, or shows a reload panel. onDestroyView
 * unbinds the views and clears the static fields.
 */
package com.weltafen.shoppingguide.page.index.category;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.dataoke.shoppingguide.app558816.R;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.weltafen.shoppingguide.model.db.Goods_Search_Hot_New;
import com.weltafen.shoppingguide.network.NetService;
import com.weltafen.shoppingguide.page.index.category.adapter.CategoryLevel2FgAdapter;
import com.weltafen.shoppingguide.page.index.category.adapter.CategoryTabAdapter;
import com.weltafen.shoppingguide.page.index.category.bean.CategoryLevel1;
import com.weltafen.shoppingguide.page.index.category.bean.ResponseCategoryProNew;
import com.weltafen.shoppingguide.page.index.category.widget.vertical.DummyViewPager;
import com.weltafen.shoppingguide.page.index.category.widget.verticaltablayout.CheckableFrameLayout;
import com.weltafen.shoppingguide.page.index.category.widget.verticaltablayout.VerticalTabLayout;
import com.weltafen.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.weltafen.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.weltafen.shoppingguide.util.common.LogUtil;
import com.weltafen.shoppingguide.util.common.StatusBarUtil;
import com.weltafen.shoppingguide.util.intent.IntentUtil;
import com.weltafen.shoppingguide.util.net.NetSettingUtil;
import com.weltafen.shoppingguide.util.stat.PageStatUtil;
import com.weltafen.shoppingguide.util.stat.event.track.StatUtil;
import com.weltafen.shoppingguide.util.stat.event.track.TrackEventBuilder;
import com.dtk.lib_net.params.ParamsUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndexCategoryPro2Fg extends BaseChildFragment implements View.OnClickListener,
                                                                      OnRefreshListener {
    /**
     * Filled by the generated binder and set to null again by ButterKnife.unbind in onDestroyView,
     * so code running after that must check them for null.
     */
    @Bind(R.id.linear_title_search_bac)
    LinearLayout linearSearchKeywordBac;
    @Bind(R.id.tv_search_keyword)
    TextView     tvSearch;
    /**
     * Found by hand in createRootView rather than bound, so it is not cleared on unbind.
     */
    LinearLayout topBase;
    @Bind(R.id.linear_category_base)
    LinearLayout linearCategoryBase;


    /* [网络异常页面数据重载、设置网络] ----- start */
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button     btnErrorReload;
    /* [网络异常页面数据重载、设置网络] ----- end */


    private SkeletonScreen skeletonScreen;

    /**
     * These are static so that the static showCategories and refreshCategories can reach them.
     * They hold whatever the most recent initView assigned, until onDestroyView clears them.
     */
    static VerticalTabLayout tabLayout;
    static DummyViewPager    viewPager;
    static FragmentActivity  activity;
    static CategoryLevel2FgAdapter adapter;


    /**
     * [热门搜索] ----- start
     */
    Goods_Search_Hot_New assignedHotSearch;
    /* [热门搜索] ----- end */


    public static IndexCategoryPro2Fg newInstance() {
        // The fragment is given an empty argument Bundle, so getArguments() returns a Bundle
        // rather than null.
        Bundle bundle = new Bundle();
        IndexCategoryPro2Fg fg = new IndexCategoryPro2Fg();
        fg.setArguments(bundle);
        return fg;
    }

    /**
     * 返回键返回 false，其余按键返回 true
     *
     * @param keyCode -
     * @param event -
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // Only KEYCODE_BACK gives false; every other key code gives true.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return false;
            default:
                break;
        }
        return true;
    }

    public static void showCategories(List<CategoryLevel1> list) {
        // Needs the static tabLayout, viewPager and activity from createRootView, and a non-null
        // list. A single item with a non-empty image switches the layout to the wider tab column.
        // An empty list has no image, so it gets the 1:3 split.
        boolean isHaveImgUrl = false;
        //比较list中是否有的图片连接不为空
        for (CategoryLevel1 item : list) {
            if (!TextUtils.isEmpty(item.getImage())) {
                isHaveImgUrl = true;
                break;
            }
        }
        //如果存在图片链接，则把布局改为3:7；如果不存在，则改为1:3
        if (isHaveImgUrl) {
            // Width 0 with weights lets the parent LinearLayout share the width by weight. For
            // example, 0.3 against 0.7 gives the tabs 30% of the row and the pager 70%.
            tabLayout.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.3f));
            viewPager.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.7f));
        } else {
            tabLayout.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.25f));
            viewPager.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.75f));
        }
        // Each tab is 45dp high, converted to pixels for the current screen density.
        tabLayout.setTabHeight(StatusBarUtil.dip2px(45.0));
        CategoryTabAdapter categoryTabAdapter = new CategoryTabAdapter(activity, list);
        tabLayout.setTabAdapter(categoryTabAdapter);
    }

    public static void refreshCategories(List<CategoryLevel1> list) {
        // Does nothing while adapter is null, as it is after onDestroyView and before the first
        // loadCategories.
        if (adapter != null) {
            adapter.updateCategories(list);
        }
    }

    public void bindNetSettingClick() {
        // Tapping the text opens the system network settings from the current activity.
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转网络设置
                NetSettingUtil.openNetSetting(getActivity());
            }
        });
    }

    @Override
    protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so container only supplies layout parameters, and the view is
        // added to the screen by the fragment machinery.
        this.rootView = inflater.inflate(R.layout.fragment_index_category_pro2, container, false);
        //加上状态栏高度
        topBase = (LinearLayout) rootView.findViewById(R.id.index_category_top_base);
        // A top padding equal to the status bar height pushes the search bar below the status bar.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight();
        topBase.setPadding(0, statusBarHeight, 0, 0);


        tabLayout = (VerticalTabLayout) rootView.findViewById(R.id.tab_layout_category_level1);
        viewPager = (DummyViewPager) rootView.findViewById(R.id.vertical_viewpager_category_level1);
        viewPager.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        // Stored statically for showCategories, which builds the tab adapter with it, and for
        // loadCategories, which takes the fragment manager and colors from it.
        activity = getActivity();
        // isPrepared must be set before lazyLoad runs, because lazyLoad does nothing until both
        // this flag and isVisible are true.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void initView() {
        // A tap on the search box first records a click event for this page and then starts the
        // search screen. It passes along the event source and the hot-search item that
        // bindHotSearch last chose.
        linearSearchKeywordBac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * [搜索框 归属统计]
                 */
                TrackEventBuilder builder = new TrackEventBuilder();
                builder.setEventType("click");
                builder.setEventName("超级分类搜索");
                builder.setEventPage("超级分类");
                builder.setEventMode("normal");
                StatUtil.onEvent(activity.getApplicationContext(), builder.getEventType(), builder.getEventName(),
                        builder.getEventPage(), builder.getEventMode(), builder.getEventExtra());
                String eventSource = StatUtil.buildEventSource(false, builder.getEventPage(), builder.getEventName());
                /**
                 * 点击启动搜索
                 */
                IntentUtil.startSearch(activity, "intent_search_from_normal_start", eventSource, assignedHotSearch);
            }
        });
        // Both helpers use views set in createRootView, so they have to run after the root view
        // exists.
        bindTabListeners();
        bindNetSettingClick();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    private void bindHotSearch() {
        if (tvSearch != null) {
            // Reads the hot-search list held statically by the home presenter. The loop does not
            // break, so the last item with assign equal to 1 wins. For example, with assign values
            // 0, 1, 1 the third item is used.
            List<Goods_Search_Hot_New> hotSearchList = IndexHomePresenter.hotSearchList;
            LogUtil.debug("IndexCategoryPro2Fg-hotSearchList-->" + hotSearchList.size());
            // Starts from a new empty item, so getName can still be called when no item has assign
            // equal to 1.
            assignedHotSearch = new Goods_Search_Hot_New();
            for (Goods_Search_Hot_New temp : hotSearchList) {
                if (temp.getAssign() == 1) {
                    assignedHotSearch = temp;
                }
            }
            String assignedHotWords = assignedHotSearch.getName();
            // If the chosen item has no name, the box falls back to the fixed text.
            if (!TextUtils.isEmpty(assignedHotWords)) {
                tvSearch.setText(assignedHotWords);
            } else {
                tvSearch.setText("搜索");
            }
        }
    }

    /**
     * 设置左右联动
     */
    private void bindTabListeners() {
        // Two-way link: choosing a tab moves the pager to the same index, and settling on a page
        // marks the tab at that index. Tab i and page i must therefore describe the same category.
        tabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(CheckableFrameLayout tab, int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselected(CheckableFrameLayout tab, int position) {

            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setTabSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void loadCategories() {
        // The skeleton covers the category area while the request runs, and the real content stays
        // invisible until data arrives.
        showSkeleton();
        linearCategoryBase.setVisibility(View.INVISIBLE);
        List<CategoryLevel1> empList = new ArrayList<>();
        // An empty adapter is set before the request. After this, lazyLoad's getAdapter() null
        // check is false, so later visibility changes do not fetch again; only onRefresh and the
        // reload button do. Each call replaces the static adapter that refreshCategories updates.
        adapter = new CategoryLevel2FgAdapter(activity.getSupportFragmentManager(), empList,viewPager,"超级分类");
        viewPager.setAdapter(adapter);

        // Pages are separated by an 80dp white margin.
        viewPager.setPageMargin(StatusBarUtil.dip2px(80.0));
        viewPager.setPageMarginDrawable(new ColorDrawable(activity.getResources().getColor(R.color.color_white)));
        // Hides any reload panel left over from an earlier failed attempt.
        linearErrorReload.setVisibility(View.GONE);
        // 网络获取得数据
        Map<String, String> map = new HashMap<String, String>();
        map.put("r", "list/cates");

        String paramsJson = ParamsUtil.buildParams(map, getActivity());
        // The request runs on the io scheduler and its results come back on the main thread,
        // because both consumers change views.
        NetService.create(NetService.BASE_URL).getCategoryList(paramsJson).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseCategoryProNew>() {
                    @Override
                    public void accept(ResponseCategoryProNew categories) {
                        LogUtil.debug("IndexCategoryProFragment--call---->" + categories.getStatus());
                        if (categories != null) {
                            // Both steps get the same list, so the tabs built by showCategories
                            // line up index by index with the pages filled by refreshCategories.
                            List<CategoryLevel1> list = categories.getData();
                            hideSkeleton();
                            linearCategoryBase.setVisibility(View.VISIBLE);
                            showCategories(list);
                            refreshCategories(list);
                        } else {
                            /* [网络异常页面数据重载、设置网络] ----- start */
                            showErrorReload();
                            /* [网络异常页面数据重载、设置网络] ----- end */
                        }

                    }
                }, new Consumer<Throwable>() {
                    // A failed request hides the skeleton, shows the reload panel and logs the
                    // error text.
                    @Override
                    public void accept(Throwable throwable) {
                        /* [网络异常页面数据重载、设置网络] ----- start */
                        showErrorReload();
                        LogUtil.debug("IndexCategoryProFragment_call---HTTP_ERROR->" + "异常");
                        LogUtil.error("IndexCategoryProFragment_call---HTTP_ERROR->" + throwable.toString());
                        /* [网络异常页面数据重载、设置网络] ----- end */
                        throwable.printStackTrace();
                    }
                });
    }

    private void showErrorReload() {
        // Does nothing once the views have been unbound, as happens when a response arrives after
        // onDestroyView. Otherwise each call sets a fresh click listener on the button, which
        // starts loadCategories again, and that call hides the panel.
        if (linearErrorReload != null) {
            hideSkeleton();
            linearErrorReload.setVisibility(View.VISIBLE);
            btnErrorReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadCategories();
                }
            });
        }
    }

    private void showSkeleton() {
        // Any earlier skeleton is hidden first, so repeated loads do not stack skeletons. The new
        // one shimmers over a 1000 ms cycle at a 30 degree angle.
        hideSkeleton();
        skeletonScreen = Skeleton.bind(linearCategoryBase)
                .load(R.layout.view_layout_skeleton_tab_category)
                .shimmer(true)
                .duration(1000)
                .color(R.color.skeleton_shimmer_color)
                .angle(30)
                .show();
    }

    private void hideSkeleton() {
        // skeletonScreen is null until the first showSkeleton, which itself calls hideSkeleton
        // before assigning it.
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
    }

    @Override
    protected void lazyLoad() {
        // The search hint is refreshed every time this runs, but categories are fetched only while
        // the pager has no adapter. An exception from the fetch setup, such as a view that is no
        // longer set, is logged and not rethrown.
        if (isVisible && isPrepared) {
            bindHotSearch();
            try {
                if (viewPager.getAdapter() == null) {
                    loadCategories();
                }
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        // The base class cleanup runs first, and the bound and static views are cleared after it.
        super.onDestroyView();
        // This nulls the bound views, as the binder's unbind shows; topBase keeps its value. The
        // static views are cleared so that they do not keep the destroyed page and its activity.
        ButterKnife.unbind(this);
        tabLayout = null;
        viewPager = null;
        activity = null;
        adapter = null;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The page name is recorded for statistics each time the page becomes visible.
        PageStatUtil.recordPageName(this.getContext(), "超级分类");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isFirstLoad) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onRefresh() {
        // Always fetches again and builds a fresh pager adapter, even when categories are already
        // shown.
        loadCategories();
    }
}
