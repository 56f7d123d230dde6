/*
 * Shows one brand category page: a header image loaded from the page URL, a second RecyclerView
 * and a pull-to-refresh list, all filled by a BrandCategoryListPresenterImpl. The presenter reads
 * the page settings and the views back through the BrandCategoryListView getters. newInstance
 * packs the settings into the arguments and initData unpacks them. Loading waits until the
 * fragment is both prepared and visible, and a pull-to-refresh asks for the list again with a
 * different code from the first load.
 */
package com.weltafen.shoppingguide.page.brand;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app558816.R;
import com.weltafen.shoppingguide.page.brand.presenter.BrandCategoryListPresenter;
import com.weltafen.shoppingguide.page.brand.presenter.BrandCategoryListPresenterImpl;
import com.weltafen.shoppingguide.ui.fragment.base.BaseFragment;
import com.weltafen.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.weltafen.shoppingguide.util.common.LogUtil;
import com.weltafen.shoppingguide.util.net.NetSettingUtil;
import com.weltafen.shoppingguide.util.stat.event.track.StatUtil;

/**
 * 品牌馆商品页
 */

public class BrandCategoryListFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, BrandCategoryListView {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.img_brand_bac)
    ImageView img_brand_bac;

    @Bind(R.id.recycler_brand_bac)
    RecyclerView recycler_brand_bac;


    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;

    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;

    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    @Bind(R.id.layout_root1)
    FrameLayout rootLayout;
    private BrandCategoryListPresenter presenter;
    private int mLoadCount = 0;//加载计数
    private int pageId;
    private String pageName, paramStr1, paramStr2, pageFromStat, pageUrl;
    private int pageIndex;

    /**
     * Static, so every instance shares it: whichever fragment paused or resumed last decides its
     * value.
     */
    public static int sVisibleState = 0;//0表示不可见，1表示可见

    /**
     * The strings stored with putSerializable are still Strings, so initData can read them back
     * with getString; position is stored as page_index.
     */
    public static BrandCategoryListFragment newInstance(int pageId, String pageName, String param1, String param2, int position, String url, String fromStat) {
        Bundle args = new Bundle();
        args.putInt("page_id", pageId);
        args.putString("page_name", pageName);
        args.putSerializable("PAGE_STR_PARAM1", param1);
        args.putSerializable("PAGE_STR_PARAM2", param2);
        args.putInt("page_index", position);
        args.putSerializable("page_from_stat", fromStat);
        args.putString("page_url", url);

        BrandCategoryListFragment fragment = new BrandCategoryListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListeners() {

        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetSettingUtil.openNetSetting(getActivity());
            }
        });
    }

    @Override
    protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the inflated view is not added to container here.
        rootView = inflater.inflate(R.layout.fragment_brand_list, container, false);
    }

    @Override
    protected void initData() {
        //获取页面配置/参数
        pageId = getArguments().getInt("page_id", -1);
        pageName = getArguments().getString("page_name");
        pageIndex = getArguments().getInt("page_index", 1);
        paramStr1 = getArguments().getString("PAGE_STR_PARAM1");
        paramStr2 = getArguments().getString("PAGE_STR_PARAM2");
        // The index passed on is one more than page_index, so position 0 is reported as "1", and
        // with no page_index at all it becomes 1 + 1 = "2".
        pageFromStat = StatUtil.buildEventSource(false, getArguments().getString("page_from_stat"), String.valueOf(pageIndex + 1));
        pageUrl = getArguments().getString("page_url");

        // The placeholder drawable shows in img_brand_bac until the URL loads; img_brand_bac must
        // already be bound, so initData has to run after the bind in onCreateView.
        Glide.with(getActivity()).load(pageUrl).placeholder(R.drawable.icon_brand_item_bac1).into(img_brand_bac);

        // isPrepared is set before lazyLoad so that this call can load at once if the fragment is
        // already visible; otherwise lazyLoad returns without loading.
        isPrepared = true;


        lazyLoad();//异步加载
        mSwipeToLoadLayout.setOnRefreshListener(this);

        setListeners();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isVisible) {//可见状态

            LogUtil.debug("BrandCategoryListFragment--onVisible--pageName-->" + pageName);

            // When pageName has been lost, the page fields are read from the arguments again;
            // pageUrl and pageFromStat are not read again here.
            if (pageName == null) {
                pageId = getArguments().getInt("page_id", -1);
                pageName = getArguments().getString("page_name");
                paramStr1 = getArguments().getString("PAGE_STR_PARAM1");
                paramStr2 = getArguments().getString("PAGE_STR_PARAM2");
                pageIndex = getArguments().getInt("page_index", 1);
            }
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isVisible) {

        }
    }

    @Override
    protected void lazyLoad() {
        LogUtil.debug("BrandCategoryListFragment-lazyLoad-isVisible-->" + isVisible);
        // Both flags must be true, so nothing loads until initData has marked the fragment
        // prepared and the fragment is also visible.
        if (!isVisible || !isPrepared) {
            return;
        } else {
            try {
                // A list that already has an adapter counts as loaded, so later calls do not
                // reload it, and nothing loads while activity is null. Any exception from the
                // presenter is caught and dropped, and the page stays as it was.
                if (recyclerList.getAdapter() == null && activity != null) {
                    presenter.loadData();
                    presenter.loadList(70004);
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void initPresenter() {
        presenter = new BrandCategoryListPresenterImpl(this);
    }


    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onRefresh() {
        // A refresh reloads only the list, with code 70001, and does not call loadData again.
        presenter.loadList(70001);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding uses the view built by super.onCreateView, so the @Bind fields are set before
        // anything reads them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unbinding nulls the bound fields, so any getter called after this returns null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        sVisibleState = 0;
    }

    @Override
    public void onResume() {
        super.onResume();

        sVisibleState = 1;
    }

    /**
     * These getters let the presenter read the page settings and reach the views it fills;
     * getPageFromStat returns the value built in initData, not the raw argument.
     */
    @Override
    public Activity getAttachedActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerList() {
        return recyclerList;
    }

    @Override
    public int getPageId() {
        return pageId;
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public String getParamStr1() {
        return paramStr1;
    }

    @Override
    public String getParamStr2() {
        return paramStr2;
    }

    @Override
    public String getPageFromStat() {
        return pageFromStat;
    }

    @Override
    public ImageView getImgBrandBac() {
        return img_brand_bac;
    }

    @Override
    public RecyclerView getRecyclerBrandBac() {
        return recycler_brand_bac;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }


    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public String getPageUrl() {
        return pageUrl;
    }

    @Override
    public FrameLayout getRootLayout() {
        return rootLayout;
    }
}
