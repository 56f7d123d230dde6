/*
 * Shows the nine-yuan home page as a lazily loaded child fragment whose views are handed to
 * IndexNinePresenter through the IndexNineView getters. createRootView inflates the layout and
 * fills the static swipe, coordinator and app bar fields, and initView then builds the tab strip,
 * the float buttons and the app bar listener before calling lazyLoad. Data is requested only once
 * the fragment is both visible and prepared and the pager has no adapter yet. The app bar offset
 * listener decides whether pull-to-refresh is allowed, and a refresh goes back to the presenter.
 * Push intents arriving through onNewIntent are turned into a page jump by the presenter.
 */
package com.weltafen.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app558816.R;
import com.weltafen.shoppingguide.page.index.nine.presenter.IndexNinePresenter;
import com.weltafen.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.weltafen.shoppingguide.ui.widget.HackyViewPager;
import com.weltafen.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.weltafen.shoppingguide.util.common.LogUtil;
import com.weltafen.shoppingguide.util.common.StatusBarUtil;
import com.weltafen.shoppingguide.util.net.NetSettingUtil;
import com.weltafen.shoppingguide.util.stat.PageStatUtil;
import com.dtk.lib_base.entity.IntentDataBean;

/**
 * Describe: 九块九首页Fragment
 */
public class IndexNineNewFragment extends BaseChildFragment
        implements View.OnClickListener, OnRefreshListener, IndexNineView {

    /**
     * Static so other classes can reach the current page's views through the class itself; any
     * later instance's createRootView or initView overwrites them, and onDestroyView sets them to
     * null.
     */
    public static SwipeToLoadLayout swipeLayout;
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    private IndexNinePresenter presenter;
    private static RelativeLayout floatBtnLayout;
    private static LinearLayout floatBtnNumLayout;
    private static LinearLayout floatBtnToTopLayout;
    private static TextView currentNumText;
    private static TextView totalNumText;
    /**
     * Last offset reported by the app bar listener: 0 when the top area is fully expanded and
     * negative while it collapses.
     */
    public static int verticalOffset = 0;
    @Bind(R.id.recycler_nine_new_top_navigation)
    RecyclerView recyclerNineNewNavigation;
    @Bind(R.id.tab)
    FrameLayout indicatorBase;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    /**
     * URL taken from a push intent's IntentDataBean in onNewIntent and handed to
     * presenter.jumpToPage.
     */
    private String jumpUrl = "";
    private boolean jumpPending = false;
    private CustomTabLayout tabLayout;
    private LinearLayout topBaseLayout;

    /**
     * The tag travels in the arguments Bundle under the key "tag", so it is kept when the system
     * recreates the fragment.
     */
    public static IndexNineNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns false only for KEYCODE_BACK and true for any other key; the event argument is not
     * read.
     */
    public static boolean isNotBackKey(int keyCode,KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return true;
    }

    /**
     * These static getters return null before initView has run and again after onDestroyView.
     */
    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static LinearLayout getFloatBtnToTopLayout() {
        return floatBtnToTopLayout;
    }

    public void bindNetSettingClick() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetSettingUtil.openNetSetting(getActivity());
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState) {
        return super.onCreateView(inflater,container,savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The static views would keep the destroyed page and its activity.
        swipeLayout = null;
        coordinatorLayout = null;
        appBarLayout = null;
        floatBtnLayout = null;
        floatBtnNumLayout = floatBtnToTopLayout = null;
        currentNumText = totalNumText = null;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Records an empty page name on every change to visible, not just the first one.
        PageStatUtil.recordPageName(getContext(),"");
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
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View view){
    }

    /**
     * Must run before initView, which reads rootView, swipeLayout and appBarLayout set here. The
     * top padding equals the status bar height, so the top area starts below the status bar.
     */
    @Override
    protected void createRootView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_nine_new,container,false);
        topBaseLayout = (LinearLayout) rootView.findViewById(R.id.index_nine_top_base);
        int statusBarHeight = StatusBarUtil.getStatusBarHeight();
        topBaseLayout.setPadding(0,statusBarHeight,0,0);
        swipeLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }

    /**
     * Describe: 初始化控件
     */
    @Override
    protected void initView() {
        // The tab strip layout is added into indicatorBase, and tabLayout is then looked up inside
        // that container rather than in rootView.
        indicatorBase.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_tab_nine_new,
                indicatorBase,false));
        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTabTextSize(14f,14f);
        // 滚动偏移量
        tabLayout.setScrollOffset(5);
        swipeLayout.setOnRefreshListener(this);
        // Refresh starts disabled and is switched on only by the offset listener below.
        swipeLayout.setRefreshEnabled(false);
        floatBtnLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        floatBtnNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        currentNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout,int verticalOffset) {
                IndexNineNewFragment.verticalOffset = verticalOffset;
                // 只有顶部完全展开时才允许下拉刷新
                if (IndexNineNewFragment.verticalOffset >= 0) {
                    swipeLayout.setRefreshEnabled(true);
                } else {
                    swipeLayout.setRefreshEnabled(false);
                }
            }
        });
        // isPrepared has to be set first, otherwise the check in lazyLoad fails and nothing loads
        // on the first visible pass.
        isPrepared = true;
        lazyLoad();
        bindNetSettingClick();
    }

    @Override
    public void initPresenter() {
        presenter = new IndexNinePresenter(this);
    }

    /**
     * Acts only when the intent carries both an INTENT_FROM_TYPE string and an intentBean; if
     * either is absent, nothing happens. presenter must already exist from initPresenter.
     */
    @Override
    public void onNewIntent(Intent sourceIntent) {
        LogUtil.log("IndexNineNewFragment---onNewIntent--push--intent-->" + sourceIntent);
        // 推送页面打开
        String pushIntentStr = sourceIntent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean pushIntentBean = (IntentDataBean) sourceIntent.getSerializableExtra("intentBean");
        LogUtil.log("IndexNineNewFragment--onNewIntent-push-intent_from_type-->" + pushIntentStr);
        if (null != pushIntentStr) {
            if (null != pushIntentBean) {
                // 推送页面Url
                jumpUrl = pushIntentBean.getUrl();
                // 推送页面打开
                jumpPending = true;
                LogUtil.log("IndexNineNewFragment--onNewIntent-push-jumpPage-->" + jumpUrl);
                if (jumpPending) {
                    presenter.jumpToPage(jumpUrl);
                    jumpPending = false;
                }
            }
        }

    }

    @Override
    protected void lazyLoad() {
        // 如果界面可见并且View加载后再执行加载
        if (isVisible && isPrepared) {
            // 如果存在数据就不执行
            try {
                if (viewpager.getAdapter() == null) {
                    presenter.loadData(70002);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    /**
     * Pager pages are nested fragments, so the presenter gets the child fragment manager rather
     * than the activity's.
     */
    @Override
    public FragmentManager getPagerFragmentManager() {
        return getChildFragmentManager();
    }

    @Override
    public RecyclerView getNavigationRecycler() {
        return recyclerNineNewNavigation;
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return swipeLayout;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    /**
     * Reached only while the app bar is fully expanded, since the offset listener disables refresh
     * at any other position.
     */
    @Override
    public void onRefresh() {
        presenter.refresh();
    }
}
