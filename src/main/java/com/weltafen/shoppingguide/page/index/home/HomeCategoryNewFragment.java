/*
 * Shows one category's goods in a two-column pull-to-refresh grid, with a sort view and a
 * network-error panel, and hands the loading to a HomeCategoryPresenter. newInstance packs the
 * category name, id, tab position and stat source into the arguments. initData and onVisible read
 * those arguments back, set up the grid and build the stat URL. lazyLoad starts the goods, banner
 * and refresh requests once both inherited flags isVisible and isPrepared hold. The presenter
 * reaches the views through the HomeCategoryView getters, and several of those forward to static
 * methods of IndexHomeNewFragment.
 */
package com.weltafen.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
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
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app558816.R;
import com.weltafen.shoppingguide.page.index.home.presenter.CategoryPresenter;
import com.weltafen.shoppingguide.page.index.home.presenter.HomeCategoryPresenter;
import com.weltafen.shoppingguide.ui.fragment.base.BaseFragment;
import com.weltafen.shoppingguide.ui.widget.GoodsListOrderByView;
import com.weltafen.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.weltafen.shoppingguide.util.common.LogUtil;
import com.weltafen.shoppingguide.util.net.NetSettingUtil;
import com.weltafen.shoppingguide.util.stat.PageStatUtil;
import com.weltafen.shoppingguide.util.stat.event.track.StatUtil;
import com.weltafen.shoppingguide.util.recycler.SpaceItemDecoration;

/**
 * 分类基本模板Fragment
 */

public class HomeCategoryNewFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, HomeCategoryView {
    /**
     * 商品
     */
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.order_view_today_category)
    GoodsListOrderByView orderView;

    /**
     * 网络异常
     **/
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.content_layout)
    FrameLayout contentLayout;

    IndexHomeNewFragment indexHomeFragment = new IndexHomeNewFragment();

    private CategoryPresenter presenter;

    private String categoryId = "";
    private String categoryName = "";
    private int pageIndex = 1;
    private String fromStat = "";
    private String statUrl = "";

    /**
     * RecyclerView
     **/
    private GridLayoutManager gridLayoutManager;

    /**
     * The id is stored as text, so 15 becomes "15". A null name becomes the text "null" through
     * concatenation, which TextUtils.isEmpty does not treat as empty.
     */
    public static HomeCategoryNewFragment newInstance(String category_name, int category_id, int position, String fromStat) {
        Bundle bundle = new Bundle();
        bundle.putString("page_name", "" + category_name);
        bundle.putString("page_id", "" + category_id);
        bundle.putInt("page_index", position);
        bundle.putString("page_from_stat", fromStat);
        HomeCategoryNewFragment fragment = new HomeCategoryNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only the go-to-settings text gets a listener here, and it opens the system network settings
     * from the activity.
     */
    public void bindClickListeners() {
        /**
         * 异常点击事件
         * **/
        // 异常跳转到系统设置页
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetSettingUtil.openNetSetting(getActivity());
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Nothing loads until the fragment is both visible and prepared. initData sets isPrepared
        // to true and then calls this method itself.
        if (isVisible && isPrepared) {
            // The position starts at 1, but when a list already exists it is overwritten below
            // with the last visible grid item.
            presenter.setCurrentPosition(1);
            // 只需要加载一次数据
            if (recyclerGoodsList.getAdapter() == null) {
                presenter.loadGoodsList();
                presenter.loadBanner();
                presenter.refreshData(70002);
            } else {
                presenter.setCurrentPosition(gridLayoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // An empty categoryId means the fields have not been filled yet, so the arguments are read
        // here. The stat label is the position plus one, so pageIndex 0 gives "1".
        if (TextUtils.isEmpty(categoryId)) {
            categoryName = getArguments().getString("page_name");
            categoryId = getArguments().getString("page_id");
            pageIndex = getArguments().getInt("page_index", 1);
            fromStat = getArguments().getString("page_from_stat", "");
            statUrl = StatUtil.buildEventSource(false, fromStat, String.valueOf(pageIndex + 1));
        }
        // The click event and the page records are sent on every visible call, even when the
        // fields were already set.
        StatUtil.onEvent(getHostActivity().getApplicationContext(), "click",
                String.valueOf(pageIndex + 1), fromStat, "normal", null);
        PageStatUtil.recordPageName(getContext(), categoryName);
        PageStatUtil.recordPageInfo(getContext(), "" + pageIndex, "", categoryName, categoryId);
    }

    @Override
    protected void initView() {
        super.initView();
        if (isFirstLoad) {
        }
    }

    @Override
    protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false, the container only supplies layout parameters and the inflated
        // view is kept as rootView.
        rootView = inflater.inflate(R.layout.fragment_home_category, container, false);
    }

    @Override
    protected void initData() {

        // 获取绑定的 categoryID
        String category_id = getArguments().getString("page_id");
        if (!TextUtils.isEmpty(category_id)) {
            categoryId = category_id;
        }
        // 获取绑定的 categoryName
        String category_name = getArguments().getString("page_name");
        if (!TextUtils.isEmpty(category_name)) {
            categoryName = category_name;
        }
        // 获取绑定的 Index
        pageIndex = getArguments().getInt("page_index", 1);

        LogUtil.print("IndexTodayCategoryFragment-initEvents--categoryID-->" + categoryId);
        LogUtil.print("IndexTodayCategoryFragment-initEvents--categoryName-->" + categoryName);
        fromStat = getArguments().getString("page_from_stat", "");
        statUrl = StatUtil.buildEventSource(false, fromStat, String.valueOf(pageIndex + 1));
        // 设置 RecyclerView 属性
        recyclerGoodsList.setHasFixedSize(true);
        // Two spans give the two-column grid that the TYPE_GRID_TWO spacing below is set up for.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(gridLayoutManager);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(getActivity().getApplicationContext(), SpaceItemDecoration.TYPE_GRID_TWO, 0);
        recyclerGoodsList.addItemDecoration(spaceItemDecoration);
        // 仅支持下拉刷新
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // 设置初始化成功标记为 true
        isPrepared = true;
        // 加载数据
        lazyLoad();
        // Only the error text's listener is attached here, after the first load request has been
        // made.
        bindClickListeners();
    }

    @Override
    public void initPresenter() {
        // lazyLoad and onRefresh call the presenter directly, so it has to exist before initData
        // calls lazyLoad.
        presenter = new HomeCategoryPresenter(this);
    }

    @Override
    public void onNewIntent(Intent data) {
    }


    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getCategoryId() {
        // The presenter reads this id. It stays empty until initData or onVisible copies it from
        // the arguments.
        return categoryId;
    }

    @Override
    public String getStatUrl() {
        // statUrl stays empty until initData or onVisible builds it from fromStat and the
        // one-based position.
        return statUrl;
    }

    @Override
    public View getSnapTopLine() {
        // This view, like the other float and snap views below, comes from a static method of
        // IndexHomeNewFragment rather than from this fragment's own layout.
        return IndexHomeNewFragment.getSnapTopLine();
    }

    @Override
    public View getSnapBottomLine() {
        return IndexHomeNewFragment.getSnapBottomLine();
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return gridLayoutManager;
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

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public GoodsListOrderByView getOrderView() {
        return orderView;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public FrameLayout getContentLayout() {
        return contentLayout;
    }

    @Override
    public void onRefresh() {
        // Pulling down reloads through the presenter with 70001, which differs from the 70002
        // passed on first load.
        presenter.refreshData(70001);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The @Bind fields stay null until ButterKnife.bind runs on the view returned by the
        // superclass.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding runs after super and nulls the seven bound fields through the binder's unbind.
        ButterKnife.unbind(this);
    }

}
