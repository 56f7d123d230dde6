/*
 * Lists the goods of one nine-yuan collection, with the title and tag taken from the starting
 * intent. The base activity builds the layout given by getLayoutId, and the presenter then drives
 * the list, float buttons, loading and error panels through the GatherGoodsView getters. loadData
 * starts the first load only while the list has no adapter, and pull-to-refresh asks the presenter
 * for data again. The back area finishes the activity.
 */
package com.weltafen.shoppingguide.page.index.nine;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app558816.R;
import com.weltafen.shoppingguide.page.index.nine.presenter.GatherGoodsPresenter;
import com.weltafen.shoppingguide.page.index.nine.presenter.GatherPresenter;
import com.weltafen.shoppingguide.ui.activity.base.BaseActivity;
import com.weltafen.shoppingguide.util.net.NetSettingUtil;
import com.weltafen.shoppingguide.util.common.StatusBarUtil;

/**
 * Describe: 9块9 集合单品列表
 */
public class NineGatherGoodsListActivity extends BaseActivity implements OnRefreshListener, GatherGoodsView {
    // title
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    // 返回
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;

    // 下拉刷新、上拉加载
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    // 单品列表
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    // 浮动按钮数量显示
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    // 浮动按钮上滑显示
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    // 浮动按钮上滑显示
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    // 浮动按钮回到顶部
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;

    // 网络加载失败重新加载
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    // 网络加载动画
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;
    @Bind(R.id.ll_title_bar)
    LinearLayout ll_title_bar;
    /**
     * Declared as GatherPresenter but created as GatherGoodsPresenter in initPresenter; every call
     * here goes through the GatherPresenter type.
     */
    private GatherPresenter presenter;

    /**
     * The default is replaced in initView by the intent_title extra.
     */
    private String title = "Title";

    public void bindNetSettingClick() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetSettingUtil.openNetSetting(NineGatherGoodsListActivity.this);
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new GatherGoodsPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTag() {
        // Example: an intent_tag of "abc" gives pageTag "_abc"; if the extra is missing, string
        // concatenation gives "_null".
        pageTag = "_" + intent.getStringExtra("intent_tag");
    }

    @Override
    protected void loadData() {
        // A list that already has an adapter has already been loaded, so this call does nothing.
        // The first load calls presenter.init before loadData(70002), while onRefresh calls
        // loadData(70001) without init.
        if (recyclerGoodsList.getAdapter() == null) {
            presenter.init();
            presenter.loadData(70002);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nine_gather_goods_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title = intent.getStringExtra("intent_title");
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Sends the back tap to onClick below, which finishes the activity.
        linearLeftBack.setOnClickListener(this);
        tvGoodsListTitle.setText(title);
        bindNetSettingClick();
        // Pads the title bar for the status bar so the title is not drawn under it.
        StatusBarUtil.setStatusBarPadding(this, ll_title_bar, true);
    }

    @Override
    public void onClick(View v) {
        // Only the back area is handled; clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
        }
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public RecyclerView getGoodsRecycler() {
        return recyclerGoodsList;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        return relativeFloatBtn;
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return linearFloatBtnNum;
    }

    @Override
    public TextView getFloatBtnCurrentText() {
        return tvFloatBtnNumCurrent;
    }

    @Override
    public TextView getFloatBtnTotalText() {
        return tvFloatBtnNumTotal;
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return linearFloatBtnToTop;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public TextView getLoadingMessageText() {
        return tvLoadingMessage;
    }

    @Override
    public void onRefresh() {
        presenter.loadData(70001);
    }
}
