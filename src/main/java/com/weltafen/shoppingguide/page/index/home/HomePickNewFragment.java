/*
 * Shows a pull-to-refresh, two-column staggered grid of home items and hands the loading and
 * layout work to HomePickPresenter, which reaches the views back through the HomePickView getters.
 * Views are bound in onCreateView and released in onDestroyView. initView reads the page
 * arguments, reports a stat event, sets up the grid and marks the fragment prepared. lazyLoad then
 * acts only while the fragment is both visible and prepared. Several getters return views held by
 * IndexHomeNewFragment through its static accessors rather than views of this fragment. Push
 * intents set, and refreshes clear, the static HomePickPresenter.pushJumpValue before the
 * presenter is asked to act.
 */
package com.weltafen.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app558816.R;
import com.weltafen.shoppingguide.page.index.aindex.IndexActivity;
import com.weltafen.shoppingguide.page.index.home.presenter.HomePickPresenter;
import com.weltafen.shoppingguide.page.index.home.util.HomePickSpaceItemDecoration;
import com.weltafen.shoppingguide.ui.fragment.base.BaseFragment;
import com.weltafen.shoppingguide.util.common.LogUtil;
import com.weltafen.shoppingguide.util.net.NetSettingUtil;
import com.weltafen.shoppingguide.util.stat.PageStatUtil;
import com.weltafen.shoppingguide.util.stat.event.track.StatUtil;
import com.dtk.lib_base.entity.IntentDataBean;

public class HomePickNewFragment extends BaseFragment implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener, OnRefreshListener, HomePickView {

    /**
     * HomePickNewFragment$$ViewBinder assigns these fields directly, which is why they are
     * package-private. They are null outside the window between bind and unbind.
     */
    @Bind(R.id.v_home_pick_bac)
    View vHomePickBac;
    @Bind(R.id.tab_bar)
    LinearLayout tab_bar;

    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    @Bind(R.id.relative_home_title_find)
    RelativeLayout relative_home_title_find;
    @Bind(R.id.tv_home_title_find)
    TextView tv_home_title_find;
    @Bind(R.id.v_home_title_find)
    View v_home_title_find;
    @Bind(R.id.relative_home_title_picked)
    RelativeLayout relative_home_title_picked;
    @Bind(R.id.tv_home_title_picked)
    TextView tv_home_title_picked;
    @Bind(R.id.v_home_title_picked)
    View v_home_title_picked;

    /**
     * Created in initPresenter and destroyed in onDestroy. Every data request and push jump goes
     * through it.
     */
    private HomePickPresenter presenter;
    /**
     * Kept so lazyLoad can read the last visible positions, and so the presenter can reach it
     * through getLayoutManager.
     */
    private StaggeredGridLayoutManager layoutManager;

    /**
     * Page arguments copied from the bundle built by newInstance. They are read in initView, and
     * again in onVisible when pageId is still null.
     */
    private String pageName;
    private String pageId;
    private int pageIndex;

    private boolean isOtherBuyTimerStart = false;

    /**
     * True while the page is shown. onVisible and lazyLoad set it, and onInvisible clears it.
     */
    private boolean isShowTop = false;

    private boolean isDataRequested = false;

    /**
     * The stat source and the event key derived from it. Both stay empty until initView or
     * onVisible reads the arguments.
     */
    private String pageFromStat = "";
    private String pageStatKey = "";

    /**
     * Packs the four values into the arguments bundle under the keys that initView and onVisible
     * read back. The arguments bundle survives re-creation of the fragment by the framework.
     */
    public static HomePickNewFragment newInstance(String pageName, String pageId, int pageIndex, String fromStat) {
        Bundle bundle = new Bundle();
        bundle.putString("page_name", pageName);
        bundle.putString("page_id", pageId);
        bundle.putInt("page_index", pageIndex);
        bundle.putString("page_from_stat", fromStat);
        HomePickNewFragment fragment = new HomePickNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    //无网络加载提示
    public void initNetErrorClick() {
        // Tapping the error text passes the current activity to NetSettingUtil.openNetSetting.
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetSettingUtil.openNetSetting(getActivity());
            }
        });
    }

    @Override
    protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container; the returned root is attached by the
        // fragment machinery.
        rootView = inflater.inflate(R.layout.fragment_home_pick, container, false);
    }


    @Override
    public void initPresenter() {
        // The presenter receives this fragment as its HomePickView and pulls views through the
        // getters below.
        presenter = new HomePickPresenter(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.log("HomePickNewFragment----->" + intent);
        LogUtil.log("HomePickNewFragment---onNewIntent--push--intent-->" + intent);
        // A push jump is handled only when both the INTENT_FROM_TYPE extra and the serialized
        // IntentDataBean are present. jumpType is read only for logging.
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        final IntentDataBean intentDataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.log("HomePickNewFragment--onNewIntent-push-intent_from_type-->" + intent_from_type);
        if (intent_from_type != null && intentDataBean != null) {
            int jumpType = intentDataBean.getType();
            String jumpValue = intentDataBean.getUrl();
            LogUtil.log("HomePickNewFragment--onNewIntent-push-jumpType-->" + jumpType);
            LogUtil.log("HomePickNewFragment--onNewIntent-push-jumpValue-->" + jumpValue);
            // The url is written to the static field, which is shared by every HomePickPresenter,
            // before handlePushJump runs. onRefresh resets it to an empty string.
            HomePickPresenter.pushJumpValue = jumpValue;
            presenter.handlePushJump(jumpValue);
        }
    }

    @Override
    protected void initView() {
        pageName = getArguments().getString("page_name");

        pageId = getArguments().getString("page_id");
        // A missing page_index falls back to 1, which the stat calls below report as page 2.
        pageIndex = getArguments().getInt("page_index", 1);
        pageFromStat = getArguments().getString("page_from_stat", "");

        //埋点页面 id
        pageStatKey = StatUtil.buildEventSource(false, pageFromStat, pageIndex + 1 + "");

        // In pageIndex + 1 + "" the int addition happens before concatenation, so pageIndex 2
        // becomes the text "3", not "21". Any exception from reporting is swallowed so the grid
        // setup below still runs.
        try {
            StatUtil.onEvent(getHostActivity().getApplicationContext(), "click", pageIndex + 1 + "", pageFromStat, "normal", null);
        } catch (Exception e) {
        }

        // Tells RecyclerView that adapter changes never alter its own size, so it can skip
        // re-measuring itself on item changes.
        recyclerNewsArrival.setHasFixedSize(true);
        //两列，垂直排列
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        //为RecycleView设置排列方式
        recyclerNewsArrival.setLayoutManager(layoutManager);
        // Spacing between grid cells comes from HomePickSpaceItemDecoration, which is built with
        // the application context rather than the activity.
        recyclerNewsArrival.addItemDecoration(new HomePickSpaceItemDecoration(getActivity().getApplicationContext(), 8));
        // isPrepared must be true before lazyLoad runs. lazyLoad also requires isVisible, so this
        // call does nothing while the page is not yet visible.
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        initNetErrorClick();
    }


    @Override
    public void onPause() {
        super.onPause();
        LogUtil.log("IndexTodayNewsArrivalFragment_onResume-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("IndexTodayNewsArrivalFragment_onPause-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
    }

    @Override
    public void onDestroy() {
        // The presenter is destroyed before the base class tears the fragment down.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        LogUtil.log("IndexTodayNewsArrivalFragment_onVisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);

        // All work is skipped while activity is null, so isShowTop and the stat calls run only
        // when the fragment has a host.
        if (activity != null) {
            isShowTop = true;
            // pageId is null either when initView has not read the arguments yet or when the
            // bundle had no page_id. In both cases the fields and the stat key are rebuilt from
            // the bundle.
            if (pageId == null) {
                pageName = getArguments().getString("page_name");
                pageId = getArguments().getString("page_id");
                pageIndex = getArguments().getInt("page_index", 1);
                pageFromStat = getArguments().getString("page_from_stat", "");
                //埋点页面 id
                pageStatKey = StatUtil.buildEventSource(false, pageFromStat, pageIndex + 1 + "");
            }

            // Each time the page becomes visible it reports the same click event as initView.
            // recordPageInfo below receives the raw pageIndex, so index 0 is sent as "0" there
            // while this event sends "1".
            StatUtil.onEvent(getHostActivity().getApplicationContext(), "click", pageIndex + 1 + "", pageFromStat, "normal", null);

            PageStatUtil.recordPageName(getContext(), pageName);
            PageStatUtil.recordPageInfo(getContext(), pageIndex + "", "", pageName, pageId);
        }
    }


    @Override
    protected void onInvisible() {
        LogUtil.log("IndexTodayNewsArrivalFragment_onInvisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
        super.onInvisible();
        // isShowTop is cleared only after the base class has handled the change.
        isShowTop = false;
        if (isFirstLoad) {
            if (activity != null) {

            }
        }
    }

    @Override
    protected void lazyLoad() {
        //预加载
        if (isVisible && isPrepared) {
            // Position 1 is set first. When the list already has an adapter, the value is then
            // overwritten with a last visible position.
            presenter.updateCurrentPosition(1);

            isOtherBuyTimerStart = true;
            isDataRequested = true;

            isShowTop = true;
            // A missing adapter means nothing has been loaded yet, so a full request is made.
            // Otherwise the existing list is kept and only the position is updated.
            if (recyclerNewsArrival.getAdapter() == null) {
                presenter.requestData();
            } else {
                // findLastVisibleItemPositions fills one slot per span, so a two-element array
                // matches the two columns. Index 1 is the second column's last visible item, e.g.
                // {9, 10} gives 10.
                int[] lastPositions = layoutManager.findLastVisibleItemPositions(new int[2]);
                presenter.updateCurrentPosition(lastPositions[1]);
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class creates the root view first, and binding runs on the view it returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super nulls every bound field, so the view getters below return null
        // until the view is created again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /*获取已经关联到Fragment的Activity*/
    @Override
    public Activity getHostActivity() {
        // Returns the activity field kept by BaseFragment, not getActivity().
        return activity;
    }

    @Override
    public LinearLayout getTabBar() {
        return tab_bar;
    }

    @Override
    public View getBacBannerView() {
        // These getters hand the presenter views owned by IndexHomeNewFragment through its static
        // accessors, so their results depend on that fragment having set those views.
        return IndexHomeNewFragment.getBacBannerView();
    }

    @Override
    public View getBacNorView() {
        return IndexHomeNewFragment.getBacNorView();
    }

    @Override
    public View getPickFixationBase1() {
        return IndexHomeNewFragment.getPickFixationBase1();
    }

    @Override
    public View getPickFixationBase2() {
        return IndexHomeNewFragment.getPickFixationBase2();
    }

    @Override
    public View getHomePickBacView() {
        return vHomePickBac;
    }

    @Override
    public View getSwipeTarget() {
        return recyclerNewsArrival;
    }

    @Override
    public View getSnapTopLine() {
        return IndexHomeNewFragment.getSnapTopLine();
    }

    @Override
    public View getSnapBottomLine() {
        return IndexHomeNewFragment.getSnapBottomLine();
    }

    @Override
    public LinearLayout getDragFloatView() {
        return IndexHomeNewFragment.getDragFloatView();
    }

    @Override
    public RelativeLayout getFloatBtn() {
        return IndexHomeNewFragment.getFloatBtn();
    }

    @Override
    public LinearLayout getFloatNumBase() {
        return IndexHomeNewFragment.getFloatNumBase();
    }

    @Override
    public TextView getFloatNumCurrent() {
        return IndexHomeNewFragment.getFloatNumCurrent();
    }

    @Override
    public TextView getFloatNumTotal() {
        return IndexHomeNewFragment.getFloatNumTotal();
    }

    @Override
    public LinearLayout getFloatToTopBase() {
        return IndexHomeNewFragment.getFloatToTopBase();
    }

    //发现频道
    @Override
    public RelativeLayout getRelativeHomeTitleFind() {
        // Title tab views for the two channels, bound from this fragment's own layout.
        return relative_home_title_find;
    }

    @Override
    public TextView getTvHomeTitleFind() {
        return tv_home_title_find;
    }

    @Override
    public View getVHomeTitleFind() {
        return v_home_title_find;
    }

    //精选频道
    @Override
    public RelativeLayout getRelativeHomeTitlePicked() {
        return relative_home_title_picked;
    }

    @Override
    public TextView getTvHomeTitlePicked() {
        return tv_home_title_picked;
    }

    @Override
    public View getVHomeTitlePicked() {
        return v_home_title_picked;
    }

    //布局样式相关
    @Override
    public RecyclerView getRecyclerView() {
        // getRecyclerView and getSwipeTarget return the same RecyclerView.
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public StaggeredGridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public boolean isCategoryOpen() {
        // Reads the static categoryOpen flag of IndexHomeNewFragment, so every instance sees the
        // same value.
        return IndexHomeNewFragment.categoryOpen;
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh first refreshes the parent home fragment and clears the stored push
        // jump url, then requests data again.
        IndexHomeNewFragment.refreshData();
        HomePickPresenter.pushJumpValue = "";
        presenter.requestData();
        // The host must be an IndexActivity. The cast throws ClassCastException otherwise, and a
        // null activity would fail at notifyHomeRefresh.
        IndexActivity activity = (IndexActivity) getActivity();
        activity.notifyHomeRefresh();
        activity.refreshHomeState();
    }
}
