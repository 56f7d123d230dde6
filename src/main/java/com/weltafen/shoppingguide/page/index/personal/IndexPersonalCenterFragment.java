/*
 * Shows the personal tab of the home screen and leaves nearly all of its content to a
 * PersonalCenterPresenter. The fragment inflates its layout and sets two top strips to the
 * status-bar height. ButterKnife binds its widgets in onCreateView. initData then wires the
 * settings click, starts the presenter and attaches a scroll listener for the top bars. Each time
 * the page becomes visible the presenter refreshes and reloads its data. The presenter reaches
 * widgets only through the IndexPersonalCenterView getters, which return the bound fields and give
 * null once onDestroyView has unbound them.
 */
package com.weltafen.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app558816.R;
import com.weltafen.shoppingguide.page.index.personal.presenter.PersonalCenterPresenter;
import com.weltafen.shoppingguide.page.index.personal.presenter.PersonalCenterPresenterImpl;
import com.weltafen.shoppingguide.page.personal.setting.UserSettingNewActivity;
import com.weltafen.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.weltafen.shoppingguide.ui.widget.MyGridView;
import com.weltafen.shoppingguide.ui.widget.NotifyingScrollView;
import com.weltafen.shoppingguide.util.ScrollAlphaUtil;
import com.weltafen.shoppingguide.util.common.StatusBarUtil;
import com.weltafen.shoppingguide.util.stat.PageStatUtil;
import com.dtk.lib_view.imageview.SuperDraweeView;

/**
 * 功能描述: 首页 - 个人
 */

public class IndexPersonalCenterFragment extends BaseChildFragment implements View.OnClickListener, IndexPersonalCenterView {
    /**
     * Bound fields are package-private because the binder in this package assigns them directly; a
     * private field could not be reached by it.
     */
    @Bind(R.id.linear_personal_title_base)
    LinearLayout linear_personal_title_base;
    @Bind(R.id.linear_personal_to_setting)
    LinearLayout linear_personal_to_setting;

    /**
     * A NotifyingScrollView is needed because bindScrollListener relies on its scroll-change
     * callback.
     */
    @Bind(R.id.scroll_personal)
    NotifyingScrollView scrollPersonal;
    /**
     * These two are not bound by ButterKnife; createRootView finds them by ID on rootView, and
     * unbind never clears them.
     */
    View topBaseView;//顶部基础布局
    View topBaseSecondView;//顶部基础布局第二层

    //个人信息
    @Bind(R.id.img_personal_user_logo)
    ImageView img_personal_user_logo;//用户头像
    @Bind(R.id.tv_personal_login_register)
    TextView tv_personal_login_register;//登录/注册按钮

    //签到
    @Bind(R.id.relative_sign_base)
    RelativeLayout relative_sign_base;//签到区域布局
    @Bind(R.id.tv_sign_remind)
    TextView tv_sign_remind;//签到提醒
    @Bind(R.id.linear_personal_sign_in)
    LinearLayout linear_personal_sign_in;//签到区域点击布局
    @Bind(R.id.linear_not_sign_remind)
    LinearLayout linear_not_sign_remind;//未签到提示布局
    @Bind(R.id.tv_not_sign_remind)
    TextView tv_not_sign_remind;//未签到提示

    //积分
    @Bind(R.id.linear_personal_point_info)
    LinearLayout linear_personal_point_info;//积分信息区域布局
    @Bind(R.id.linear_personal_module_point_info_rules)
    LinearLayout linear_personal_module_point_info_rules;//说明点击布局
    @Bind(R.id.tv_personal_module_point_info_num)
    TextView tv_personal_module_point_info_num;//积分数量
    @Bind(R.id.linear_personal_module_point_info_withdraw)
    LinearLayout linear_personal_module_point_info_withdraw;//提现信息及点击布局
    @Bind(R.id.linear_personal_module_point_info_store)
    LinearLayout linear_personal_module_point_info_store;//累计信息及点击布局
    @Bind(R.id.tv_personal_module_point_info_estimate_this_month)
    TextView tv_personal_module_point_info_estimate_this_month;//本月预估
    @Bind(R.id.tv_personal_module_point_info_estimate_last_month)
    TextView tv_personal_module_point_info_estimate_last_month;//上月预估

    //商品状态(我的订单,我的收藏,足迹)
    @Bind(R.id.linear_personal_goods_status)
    LinearLayout linear_personal_goods_status;//商品状态区域布局
    @Bind(R.id.linear_to_my_order)
    LinearLayout linear_to_my_order;//我的订单
    @Bind(R.id.linear_to_collect)
    LinearLayout linear_to_collect;//我的收藏
    @Bind(R.id.linear_to_footprint)
    LinearLayout linear_to_footprint;//足迹

    //配置活动
    @Bind(R.id.linear_personal_center_config_act_base)
    LinearLayout linear_personal_center_config_act_base;//配置活动布局
    @Bind(R.id.img_personal_center_config_act)
    SuperDraweeView img_personal_center_config_act;

    //骨架
    @Bind(R.id.skeleton_root)
    LinearLayout skeleton_root;//骨架布局

    //淘客小助手
    @Bind(R.id.linear_personal_center_tk_tools_base)
    LinearLayout linear_personal_center_tk_tools_base;//布局
    @Bind(R.id.grid_personal_center_tk_tools)
    MyGridView grid_personal_center_tk_tools;

    //热门活动
    @Bind(R.id.linear_personal_center_activity_base)
    LinearLayout linear_personal_center_activity_base;//布局
    @Bind(R.id.grid_personal_center_activity)
    MyGridView grid_personal_center_activity;

    //常用工具
    @Bind(R.id.linear_personal_center_tools_base)
    LinearLayout linear_personal_center_tools_base;//布局
    @Bind(R.id.grid_personal_center_tools)
    MyGridView grid_personal_center_tools;

    /**
     * Created in initPresenter with this fragment as its view. initData and onVisible call into
     * it, and only onVisible checks it for null.
     */
    private PersonalCenterPresenter presenter;//个人中心Presenter

    /*非返回键时返回true*/
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // Gives true for every key code except KEYCODE_BACK and ignores event: KEYCODE_MENU gives
        // true, KEYCODE_BACK gives false.
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * The tag goes under the "tag" argument key through setArguments, so it is kept when the
     * fragment is recreated; nothing in this class reads it back.
     */
    public static IndexPersonalCenterFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexPersonalCenterFragment fragment = new IndexPersonalCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the view is returned without being added to container, and the
        // result is stored in the base class's rootView field.
        rootView = inflater.inflate(R.layout.fragment_index_personal_center, container, false);

        //顶部布局高度设为状态栏高度
        int statusBarHeight = StatusBarUtil.getStatusBarHeight();
        // Found by ID on the freshly inflated rootView; if the layout lacked either ID,
        // findViewById would return null and setTopBaseHeight would throw.
        topBaseView = rootView.findViewById(R.id.index_personal_top_base);
        topBaseSecondView = rootView.findViewById(R.id.index_personal_top_base1);
        // Both strips take the status-bar height: a value of 72 makes them 72 pixels tall and full
        // width.
        setTopBaseHeight(statusBarHeight);
    }

    @Override
    protected void initData() {
        // Only the settings row gets this fragment as its click listener; onClick picks the action
        // by view ID.
        linear_personal_to_setting.setOnClickListener(this);

        // initPresenter must already have run, since a null presenter here throws
        // NullPointerException.
        presenter.init();

        bindScrollListener();
        // isPrepared is set before lazyLoad so that its guard can pass once the page is also
        // visible.
        isPrepared = true;
        lazyLoad();
    }

    /*绑定滚动监听*/
    private void bindScrollListener() {
        // On every scroll event the listener gets the new vertical offset t and the previous one
        // oldt; the horizontal offsets l and oldl are not used.
        scrollPersonal.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {

                // topBaseView and the title bar receive the same pair of offsets, so
                // ScrollAlphaUtil adjusts both in step as the page scrolls.
                ScrollAlphaUtil.setAlphaByScroll(getContext(), t, oldt, topBaseView);
                ScrollAlphaUtil.setAlphaByScroll(getContext(), t, oldt, linear_personal_title_base);
            }
        });
    }

    /*设置顶部偏移值*/
    private void setTopBaseHeight(int statusBarHeight) {
        // One LayoutParams instance is built and given to both strips, so they share width and
        // height; the width is already MATCH_PARENT from the constructor, and the next line sets
        // it again.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        // Only the height differs from the constructor's MATCH_PARENT; it comes in pixels from the
        // caller.
        layoutParams.height = statusBarHeight;
        topBaseView.setLayoutParams(layoutParams);
        topBaseSecondView.setLayoutParams(layoutParams);
    }


    @Override
    public void initPresenter() {
        // Passes this fragment as the IndexPersonalCenterView, so the presenter drives the UI
        // through the getters below.
        presenter = new PersonalCenterPresenterImpl(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    protected void onVisible() {
        super.onVisible();

        // isVisible is a base-class flag, and this check skips the work whenever it is false even
        // though onVisible was called.
        if (isVisible) {
            // The null check is needed because the presenter exists only after initPresenter.
            // refresh runs before loadData, so each return to this tab reloads it.
            if (presenter != null) {
                presenter.refresh();
                presenter.loadData();
            }
            PageStatUtil.recordPageName(getContext(), "");
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();

        if (isVisible) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (isVisible) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void lazyLoad() {
        // Goes on only when the page is both visible and prepared; initData sets isPrepared, so
        // any earlier call returns at once.
        if (!isVisible || !isPrepared) {
            return;
        }
        try {

            isVisible = true;
        } catch (Exception e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base onCreateView returns the content view, and ButterKnife.bind then fills every
        // @Bind field from it, so those fields are null until this line runs.
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears every bound field, so the view getters return null from
        // here on and the presenter must stop using them.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // Only the settings row is handled; clicks from any other view fall to default and do
        // nothing.
        switch (v.getId()) {
            case R.id.linear_personal_to_setting://个人中心 - 跳转设置页
                startUserSettingActivity();
                break;
            default:
                break;
        }
    }

    /**
     * 启动用户设置页
     */
    private void startUserSettingActivity() {
        // getActivity() serves as both the Intent's context and the launcher, so this has to run
        // while the fragment is attached.
        Intent intent = new Intent(getActivity(), UserSettingNewActivity.class);
        getActivity().startActivity(intent);
    }

    @Override
    public Activity getHostActivity() {
        // Returns the base class's activity field, not the result of getActivity().
        return activity;
    }

    @Override
    public Fragment asFragment() {
        // Gives the presenter Fragment APIs on this object without tying it to the concrete class.
        return this;
    }

    /**
     * Each getter below returns its bound field as it stands, with no lookup, so the value is null
     * before onCreateView binds and after onDestroyView unbinds.
     */
    @Override
    public ImageView getUserLogoView() {
        return img_personal_user_logo;
    }

    @Override
    public TextView getLoginRegisterView() {
        return tv_personal_login_register;
    }

    @Override
    public RelativeLayout getSignBaseView() {
        return relative_sign_base;
    }

    @Override
    public TextView getSignRemindView() {
        return tv_sign_remind;
    }

    @Override
    public LinearLayout getSignInView() {
        return linear_personal_sign_in;
    }

    @Override
    public LinearLayout getNotSignRemindLayout() {
        return linear_not_sign_remind;
    }

    @Override
    public TextView getNotSignRemindText() {
        return tv_not_sign_remind;
    }

    @Override
    public LinearLayout getPointInfoView() {
        return linear_personal_point_info;
    }

    @Override
    public LinearLayout getPointRulesView() {
        return linear_personal_module_point_info_rules;
    }

    @Override
    public TextView getPointNumView() {
        return tv_personal_module_point_info_num;
    }

    @Override
    public LinearLayout getPointWithdrawView() {
        return linear_personal_module_point_info_withdraw;
    }

    @Override
    public LinearLayout getPointStoreView() {
        return linear_personal_module_point_info_store;
    }

    @Override
    public TextView getEstimateLastMonthView() {
        return tv_personal_module_point_info_estimate_last_month;
    }

    @Override
    public TextView getEstimateThisMonthView() {
        return tv_personal_module_point_info_estimate_this_month;
    }

    @Override
    public LinearLayout getGoodsStatusView() {
        return linear_personal_goods_status;
    }

    @Override
    public LinearLayout getMyOrderView() {
        return linear_to_my_order;
    }

    @Override
    public LinearLayout getCollectView() {
        return linear_to_collect;
    }

    @Override
    public LinearLayout getFootprintView() {
        return linear_to_footprint;
    }

    @Override
    public LinearLayout getConfigActBaseView() {
        return linear_personal_center_config_act_base;
    }

    @Override
    public SuperDraweeView getConfigActImageView() {
        return img_personal_center_config_act;
    }

    @Override
    public LinearLayout getSkeletonRootView() {
        return skeleton_root;
    }

    @Override
    public LinearLayout getTkToolsBaseView() {
        return linear_personal_center_tk_tools_base;
    }

    /**
     * The three MyGridView getters hand over the grids of the tk tools, hot activity and common
     * tools sections; the LinearLayout around each grid is returned by a separate getter.
     */
    @Override
    public MyGridView getTkToolsGridView() {
        return grid_personal_center_tk_tools;
    }

    @Override
    public LinearLayout getActivityBaseView() {
        return linear_personal_center_activity_base;
    }

    @Override
    public MyGridView getActivityGridView() {
        return grid_personal_center_activity;
    }

    @Override
    public LinearLayout getToolsBaseView() {
        return linear_personal_center_tools_base;
    }

    @Override
    public MyGridView getToolsGridView() {
        return grid_personal_center_tools;
    }
}
