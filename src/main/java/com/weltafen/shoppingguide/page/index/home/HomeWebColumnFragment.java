/*
 * Shows a web page column on the home screen with pull-to-refresh, a loading panel and a
 * network-error panel. The page work is done by HomeWebColumnPresenter through the WebColumnView
 * getters. initView reads the page parameter, calls presenter.init, marks the fragment prepared
 * and runs lazyLoad. lazyLoad loads the page at most once per fragment instance, guarded by the
 * isDataLoaded flag. Each pull-to-refresh loads the page again regardless of that flag. Views are
 * bound in onCreateView and cleared in onDestroyView.
 */
package com.weltafen.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app558816.R;
import com.weltafen.shoppingguide.page.index.home.presenter.HomeWebColumnPresenter;
import com.weltafen.shoppingguide.page.index.home.presenter.HomeWebPresenter;
import com.weltafen.shoppingguide.page.index.home.view.ExtendedWebView;
import com.weltafen.shoppingguide.ui.fragment.base.BaseFragment;
import com.weltafen.shoppingguide.util.net.NetSettingUtil;

public class HomeWebColumnFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, WebColumnView {

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    ExtendedWebView webviewColumn;

    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;

    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    //传入的页面参数
    String pageParam;

    /**
     * Declared with the HomeWebPresenter type but created as a HomeWebColumnPresenter in
     * initPresenter.
     */
    private HomeWebPresenter presenter;

    // 是否已经进行过请求
    private boolean isDataLoaded = false;

    public static HomeWebColumnFragment newInstance(String pageName, String pageParam, int pageIndex) {
        Bundle bundle = new Bundle();
        // Prefixing "" turns a null name or parameter into the text "null" rather than a null
        // extra, so getPageParam later returns "null" for a null input.
        bundle.putString("page_name", "" + pageName);
        bundle.putString("PAGE_STR_PARAM1", "" + pageParam);
        bundle.putInt("page_index", pageIndex);
        HomeWebColumnFragment fragment = new HomeWebColumnFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    //无网络加载提示
    public void initNetErrorClick() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetSettingUtil.openNetSetting(getActivity());
            }
        });
    }

    @Override
    protected void lazyLoad() {
        //预加载
        if (isVisible && isPrepared) {
            try {
                // Hides the parent's drag-float view and float button whenever this column is
                // shown. Any exception from those static accessors is swallowed.
                IndexHomeNewFragment.getDragFloatView().setVisibility(View.GONE);
                IndexHomeNewFragment.getFloatBtn().setVisibility(View.GONE);
            } catch (Exception e) {
            }

            // isDataLoaded is set right after loadPage and never cleared, so later visibility
            // changes do not reload the page. onRefresh is the only other path to loadPage.
            if (!isDataLoaded) {


                presenter.loadPage();
                isDataLoaded = true;
            }
        }

    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();

        if (isFirstLoad) {

        }
    }

    @Override
    protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_web_column, container, false);
    }

    @Override
    protected void initView() {
        try {
            // Any exception while reading the arguments, e.g. a missing bundle, is swallowed and
            // leaves pageParam null.
            pageParam = getArguments().getString("PAGE_STR_PARAM1");
        } catch (Exception e) {
        }
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // init runs before isPrepared is set and lazyLoad is called, so the first loadPage always
        // comes after init.
        presenter.init();

        // INVISIBLE hides the back button but keeps its space in the layout, unlike GONE.
        linear_left_back.setVisibility(View.INVISIBLE);

        isPrepared = true;
        lazyLoad();
        initNetErrorClick();
    }


    @Override
    public void initPresenter() {
        // The presenter receives this fragment as its WebColumnView.
        presenter = new HomeWebColumnPresenter(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onItemClick(int position) {

    }


    /*获取已经关联到Fragment的Activity*/
    @Override
    public Activity getHostActivity() {
        return activity;
    }

    //下拉刷新相关
    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public ExtendedWebView getWebviewColumn() {
        return webviewColumn;
    }

    @Override
    public String getPageParam() {
        return pageParam;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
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
    public void onRefresh() {
        // Reloads unconditionally, without checking or changing isDataLoaded.
        presenter.loadPage();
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
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view returned by the base class. Unbinding in onDestroyView sets
        // these fields to null again.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
