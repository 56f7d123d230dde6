/*
 * Shows a favorites page on the home screen; a CollectPresenterImpl drives its views through the
 * CollectView getters. ButterKnife fills the @Bind fields in onCreateView and clears them in
 * onDestroyView. createRootView inflates the layout and pads the header for the status bar,
 * initPresenter creates the presenter, and initData wires pull-to-refresh and starts the first
 * load. Each time the page becomes visible the list is reloaded, and only the first visible pass
 * may send a logged-out user to the login screen. Pull-to-refresh reloads with the same code as a
 * visibility reload.
 */
package com.weltafen.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app558816.R;
import com.weltafen.shoppingguide.page.favorite.CollectView;
import com.weltafen.shoppingguide.page.favorite.presenter.CollectPresenter;
import com.weltafen.shoppingguide.page.favorite.presenter.CollectPresenterImpl;
import com.weltafen.shoppingguide.page.personal.login.UserLoginActivity;
import com.weltafen.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.weltafen.shoppingguide.util.common.LoginUtil;
import com.weltafen.shoppingguide.util.common.LogUtil;
import com.weltafen.shoppingguide.util.common.StatusBarUtil;
import com.weltafen.shoppingguide.util.stat.PageStatUtil;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 首页-我的收藏
 */

public class IndexCollectFragment extends BaseChildFragment implements View.OnClickListener,
        OnRefreshListener, CollectView {

    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    // 管理布局
    @Bind(R.id.linear_collect_manage)
    LinearLayout linear_collect_manage;
    @Bind(R.id.tv_collect_manage)
    TextView tv_collect_manage;
    // 失效商品选择布局
    @Bind(R.id.linear_invalid_base)
    LinearLayout linear_invalid_base;
    @Bind(R.id.linear_invalid_cbx)
    LinearLayout linear_invalid_cbx;
    @Bind(R.id.checkbox_collect_invalid)
    CheckBox checkbox_collect_invalid;
    @Bind(R.id.tv_collect_invalid_remind)
    TextView tv_collect_invalid_remind;
    @Bind(R.id.tv_collect_invalid_bracket1)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.tv_collect_invalid_num)
    TextView tv_collect_invalid_num;
    @Bind(R.id.tv_collect_invalid_bracket2)
    TextView tv_collect_invalid_bracket2;
    // 全选布局
    @Bind(R.id.linear_all_base)
    LinearLayout linear_all_base;
    @Bind(R.id.linear_all_cbx)
    LinearLayout linear_all_cbx;
    @Bind(R.id.checkbox_collect_all)
    CheckBox checkbox_collect_all;
    @Bind(R.id.tv_collect_all_remind)
    TextView tv_collect_all_remind;
    @Bind(R.id.tv_collect_all_bracket1)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.tv_collect_all_num)
    TextView tv_collect_all_num;
    @Bind(R.id.tv_collect_all_bracket2)
    TextView tv_collect_all_bracket2;
    // 删除按钮布局
    @Bind(R.id.linear_collect_delete)
    LinearLayout linear_collect_delete;
    // recyclerView组件
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    /**
     * Its refresh listener is registered in initData, so a pull reaches onRefresh only after
     * initData has run.
     */
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    // 底部悬浮组件
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;

    // 网络出错重新加载组件
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    // 页面进入加载数据布局
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;
    // 页面未登录布局
    @Bind(R.id.linear_not_login)
    LinearLayout linear_not_login;
    /**
     * Declared as TextView, so the layout view may be a Button or any other TextView subclass.
     */
    @Bind(R.id.btn_to_login)
    TextView btn_to_login;

    /**
     * Recreated each time createRootView runs, replacing any earlier instance.
     */
    protected CompositeDisposable disposables;

    private LinearLayout linearTopBase;

    /**
     * Starts as a placeholder and is replaced with an empty string in initData before it is shown.
     */
    private String title = "Title";

    // 用户收藏的presenter
    private CollectPresenter favoritePresenter;

    // 登录跳转控制符
    private boolean loginChecked = false;

    /**
     * Stores tag in the arguments under the key "tag"; nothing in this class reads it back.
     */
    public static IndexCollectFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexCollectFragment fragment = new IndexCollectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * setPadding replaces the padding on all four sides, so any left, right or bottom padding from
     * XML is lost. Only the top keeps a value, the status bar height: a 72 px bar gives 72 px top
     * padding and 0 elsewhere, which pushes the header content below the bar.
     */
    @Override
    protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        rootView = inflater.inflate(R.layout.fragment_index_collect, container, false);
        disposables = new CompositeDisposable();
        // 上下布局调整
        linearTopBase = (LinearLayout) rootView.findViewById(R.id.index_collect_top_base);
        int statusBarHeight = StatusBarUtil.getStatusBarHeight();
        linearTopBase.setPadding(0, statusBarHeight, 0, 0);
    }

    @Override
    protected void initData() {
        isPrepared = true;
        mSwipeToLoadLayout.setOnRefreshListener(this);
        title = "";
        tvGoodsListTitle.setText(title);
        favoritePresenter.init();
        // 检查加载数据
        favoritePresenter.loadCollectList(70002);
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        favoritePresenter = new CollectPresenterImpl(this);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    /**
     * The reload, login check and page record run only while isVisible is true, so the list is
     * fetched again every time the page shows.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        if (isVisible) {
            // 加载用户收藏
            favoritePresenter.loadCollectList(70001);
            LogUtil.info("IndexPersonalFragment-onVisible->");
            // 判断是否登录 --- 进入登录界面
            checkLogin();
            // 页面统计
            PageStatUtil.recordPageName(getContext(), "");
        }
    }

    /**
     * 判断用户是否登录 - 未登录跳转登录界面
     */
    private void checkLogin() {
        // loginChecked becomes true in both branches, so the check runs at most once per fragment
        // instance. A user who is logged out on the first visible pass is sent to
        // UserLoginActivity once, and later passes never redirect, even if the user is still
        // logged out.
        if (!loginChecked) {
            if (!LoginUtil.isLogin(getContext())) {
                // Launched from the host activity, so getActivity() must be non-null here, which
                // holds while the fragment is attached.
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                getActivity().startActivity(intent);
                loginChecked = true;
            } else {
                // 用户已经登录的情况
                loginChecked = true;
            }
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isVisible) {
            LogUtil.info("IndexPersonalFragment-onInvisible->");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisible) {
        }
        LogUtil.info("IndexPersonalFragment-onResume->");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.info("IndexPersonalFragment-onPause->");
    }

    /**
     * initData sets isPrepared and then calls here, so the first call clears isFirstLoad. Later
     * calls skip the block unless isFirstLoad is set true again.
     */
    @Override
    protected void lazyLoad() {
        if (isFirstLoad && isPrepared) {
            try {
                isFirstLoad = false;
            } catch (Exception e) {
                LogUtil.error("IndexFragments-" + "error-->" + e.toString());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Clears every bound field after the base teardown, so presenter calls made through the
     * getters after this point receive null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * Returns null when the fragment is not attached to an activity.
     */
    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    /**
     * These getters hand the presenter the live bound views; they return null before onCreateView
     * binds and after onDestroyView unbinds.
     */
    @Override
    public LinearLayout getCollectManageLayout() {
        return linear_collect_manage;
    }

    @Override
    public TextView getCollectManageText() {
        return tv_collect_manage;
    }

    @Override
    public LinearLayout getInvalidBaseLayout() {
        return linear_invalid_base;
    }

    @Override
    public LinearLayout getInvalidCbxLayout() {
        return linear_invalid_cbx;
    }

    @Override
    public CheckBox getInvalidCheckBox() {
        return checkbox_collect_invalid;
    }

    @Override
    public TextView getInvalidRemindText() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getInvalidBracket1Text() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getInvalidNumText() {
        return tv_collect_invalid_num;
    }

    @Override
    public TextView getInvalidBracket2Text() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public LinearLayout getAllBaseLayout() {
        return linear_all_base;
    }

    @Override
    public LinearLayout getAllCbxLayout() {
        return linear_all_cbx;
    }

    @Override
    public CheckBox getAllCheckBox() {
        return checkbox_collect_all;
    }

    @Override
    public TextView getAllRemindText() {
        return tv_collect_all_remind;
    }

    @Override
    public TextView getAllBracket1Text() {
        return tv_collect_all_bracket1;
    }

    @Override
    public TextView getAllNumText() {
        return tv_collect_all_num;
    }

    @Override
    public TextView getAllBracket2Text() {
        return tv_collect_all_bracket2;
    }

    @Override
    public LinearLayout getCollectDeleteLayout() {
        return linear_collect_delete;
    }

    /**
     * This is the list bound from the swipe_target id.
     */
    @Override
    public RecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    /**
     * initData registers this fragment as the listener of this layout, so a pull on it ends up in
     * onRefresh.
     */
    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    /**
     * Bound from custom_dialog_progress_message, not from an id named after the field.
     */
    @Override
    public TextView getLoadingMessageText() {
        return tvLoadingMessage;
    }

    @Override
    public LinearLayout getNotLoginLayout() {
        return linear_not_login;
    }

    /**
     * Uses the same code as the visibility reload, so a pull and a return to the page ask the
     * presenter for the same kind of load.
     */
    @Override
    public void onRefresh() {
        favoritePresenter.loadCollectList(70001);
    }
}
