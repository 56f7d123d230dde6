/*
 * Hosts the brand screen: a title bar with a back button, a tab strip and a pager, plus loading
 * and network-error layouts that a BrandPresenterImpl drives through the BrandView getters.
 * initPresenter creates the presenter and initView later asks it to load, so the presenter must
 * exist before initView runs. onCreate fills the views that are not bound by annotation, and on
 * API 21 and later it stretches the top area by the status bar height. A tap on the back layout
 * finishes the activity.
 */
package com.weltafen.shoppingguide.page.brand;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app558816.R;
import com.weltafen.shoppingguide.page.brand.presenter.BrandPresenter;
import com.weltafen.shoppingguide.page.brand.presenter.BrandPresenterImpl;
import com.weltafen.shoppingguide.ui.activity.base.BaseFgActivity;
import com.weltafen.shoppingguide.ui.widget.HackyViewPager;
import com.weltafen.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.weltafen.shoppingguide.util.common.StatusBarUtil;
import com.weltafen.shoppingguide.util.net.NetSettingUtil;
import com.weltafen.shoppingguide.util.stat.PageStatUtil;

/**
 * 品牌馆商品页
 */

public class BrandActivity extends BaseFgActivity implements BrandView {


    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;//后退按钮


    //状态布局
    @Bind(R.id.linear_brand_top_base)
    LinearLayout linear_brand_top_base;

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;

    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;

    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;


    @Bind(R.id.ll_title_bar)
    LinearLayout llTitleBar;


    private CustomTabLayout customTabLayout;
    public HackyViewPager viewPager;
    private BrandPresenter presenter;
    private TextView tvFloatBtnNumCurrent;
    private TextView tvFloatBtnNumTotal;
    private LinearLayout linearFloatBtnNum;
    private LinearLayout linearFloatBtnToTop;
    private RelativeLayout relativeFloatBtn;
    @Bind(R.id.tab)
    FrameLayout tab;


    @Bind(R.id.tv_title)
    TextView tv_title;


    /**
     * Default title, which initView replaces with the intent_title extra; when that extra is
     * absent the field becomes null.
     */
    private String title = "Title";

    @Bind(R.id.img_top_bar)
    ImageView img_top_bar;


    public void setListeners() {

        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetSettingUtil.openNetSetting(BrandActivity.this);
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_brand;
    }

    @Override
    public void initPresenter() {
        presenter = new BrandPresenterImpl(this);
    }

    @Override
    public BaseFgActivity getBaseActivity() {
        return this;
    }


    public void finishPage() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These lookups run after super.onCreate and only succeed if the content view is in place
        // by then; an id missing from the layout leaves its field null instead of failing.
        viewPager = (HackyViewPager) findViewById(R.id.viewpager);
        tvFloatBtnNumCurrent = (TextView) findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) findViewById(R.id.relative_float_btn);

        StatusBarUtil.setStatusBarPadding(BrandActivity.this, llTitleBar, true);

        // Only on API 21 and later do the top block and its background image each grow by the
        // status bar height; for example, a 150 px block with a 60 px bar becomes 210 px. The
        // casts need both parents to be RelativeLayouts, and the sum needs a fixed pixel height
        // from the layout.
        if (Build.VERSION.SDK_INT >= 21) {//判断版本
            int statusBarHeight = StatusBarUtil.getStatusBarHeight();

            //内容
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linear_brand_top_base.getLayoutParams();
            layoutParams.height = layoutParams.height + statusBarHeight;
            linear_brand_top_base.setLayoutParams(layoutParams);

            //状态栏背景
            RelativeLayout.LayoutParams layoutParamsBg = (RelativeLayout.LayoutParams) img_top_bar.getLayoutParams();
            layoutParamsBg.height = layoutParamsBg.height + statusBarHeight;
            img_top_bar.setLayoutParams(layoutParamsBg);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView(Bundle bundle) {
        // The tab layout is inflated with attachToRoot false and then added by hand, so tab is its
        // parent, and the CustomTabLayout is then looked up inside tab.
        tab.addView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_indicator_custom_tab_snap_up, tab, false));
        customTabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        customTabLayout.setTabTextSize(15.0f, 15.0f);

        title = intent.getStringExtra("intent_title");

        // presenter comes from initPresenter; if that has not run yet, this call throws a
        // NullPointerException.
        presenter.loadData();

        linear_left_back.setOnClickListener(this);


        setListeners();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records an empty page name with the statistics helper each time the screen comes back to
        // the foreground.
        PageStatUtil.recordPageName(getApplicationContext(), "");
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public void onClick(View view) {
        // The activity is the back layout's listener, and only that id is handled; clicks from any
        // other view do nothing.
        switch (view.getId()) {
            case R.id.linear_left_back:
                finishPage();
                break;
        }
    }


    /**
     * These getters hand the presenter the views it needs for loading, error, tabs, pager and
     * title; each returns the current field, so a getter called before binding or before onCreate
     * returns null.
     */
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
    public CustomTabLayout getCustomTabLayout() {
        return customTabLayout;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }


    @Override
    public TextView getTvTitle() {
        return tv_title;
    }

    @Override
    public ImageView getImgTopBar() {
        return img_top_bar;
    }


}
