/*
 * Host page for the flash-sale rounds: it inflates a layout with a tab indicator, a view pager,
 * loading and network-error panels, a collapsing app bar and floating buttons, and hands all
 * loading to its presenter. Data loads lazily: initView marks the page prepared and lazyLoad asks
 * the presenter to load only when the page is both visible and prepared and the pager still has no
 * adapter. The floating-button, coordinator and app-bar views are kept in static fields, together
 * with the latest app-bar offset. The list pages read that shared state directly. onDestroyView
 * clears the statics, so the list pages see null until a new host view is created.
 */
package com.weltafen.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app558816.R;
import com.weltafen.shoppingguide.page.index.ddq.presenter.IndexDdqFragmentPresenter;
import com.weltafen.shoppingguide.page.index.ddq.presenter.IndexDdqFragmentPresenterImpl;
import com.weltafen.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.weltafen.shoppingguide.ui.widget.HackyViewPager;
import com.weltafen.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.weltafen.shoppingguide.util.common.LogUtil;
import com.weltafen.shoppingguide.util.stat.PageStatUtil;

public class IndexDdqNewFragment extends BaseChildFragment implements IndexDdqFragmentView {

    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.recycler_indicator)
    RecyclerIndicatorView recIndicator;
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
     * Created in initPresenter, which must run before lazyLoad, because lazyLoad calls loadData on
     * it.
     */
    private IndexDdqFragmentPresenter presenter;

    /**
     * Static so list fragments can reach them through the static getters without holding this
     * fragment; a newer instance's createRootView overwrites whatever an older one stored.
     */
    private static LinearLayout floatBtnNumLayout, floatToTopLayout;
    private static RelativeLayout relativeFloatBtn;
    private static TextView floatBtnNumCurrent, floatBtnNumTotal;
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    /**
     * Last vertical offset reported by the app bar: 0 when fully expanded and negative as it
     * collapses. The list page's touch handler expands the bar when this is below 0.
     */
    public static int appBarOffset = 0;

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }


    /**
     * Builds the fragment with the given tag stored in its arguments under the key "tag".
     */
    public static IndexDdqNewFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexDdqNewFragment fragment = new IndexDdqNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * True for every key code except KEYCODE_BACK; the event is not consulted.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return !(keyCode == KeyEvent.KEYCODE_BACK);
    }

    /**
     * Besides inflating the root without attaching it, this looks up the views shared with list
     * pages by id on the new root. The lookups happen here rather than through ButterKnife so they
     * are in the statics as soon as the view exists.
     */
    @Override
    protected void createRootView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new, container, false);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        floatBtnNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    protected void initView() {
        // Remember the app bar offset so the list pages can tell whether it is collapsed
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                appBarOffset = verticalOffset;
            }
        });

        // isPrepared has to be set before calling lazyLoad, since lazyLoad returns without loading
        // unless both isVisible and isPrepared are true.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new IndexDdqFragmentPresenterImpl(this);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Records an empty page name for statistics each time the host becomes visible.
        PageStatUtil.recordPageName(getContext(), "");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();

        if (isVisible) {
        }
    }

    /**
     * Called from initView and presumably from the base class on visibility changes. The adapter
     * check makes the load happen once: after an adapter is on the pager, later calls do nothing.
     * Any exception from the presenter is logged rather than thrown, so a failed load leaves the
     * page as it is.
     */
    @Override
    protected void lazyLoad() {
        if (isVisible && isPrepared) {
            try {
                if ((null == viewpager.getAdapter()) && (null != viewpager)) {
                    presenter.loadData();
                }
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the @Bind fields through the generated binder; the statics below are not @Bind
        // fields and need their own clearing.
        ButterKnife.unbind(this);
        // The static views would keep the destroyed page and its activity.
        floatBtnNumLayout = floatToTopLayout = null;
        relativeFloatBtn = null;
        floatBtnNumCurrent = floatBtnNumTotal = null;
        coordinatorLayout = null;
        appBarLayout = null;
    }

    @Override
    public Activity getHostActivity() {
        // Returns the activity field kept by the base fragment, not getActivity().
        return activity;
    }

    @Override
    public FragmentManager getChildManager() {
        // The child manager ties fragments the presenter adds for the pager to this fragment's
        // lifecycle rather than the activity's.
        return getChildFragmentManager();
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public RelativeLayout getRelativeTabBac() {
        return relativeTabBac;
    }

    @Override
    public RecyclerIndicatorView getRecIndicator() {
        return recIndicator;
    }

    @Override
    public HackyViewPager getViewpager() {
        return viewpager;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }
}
