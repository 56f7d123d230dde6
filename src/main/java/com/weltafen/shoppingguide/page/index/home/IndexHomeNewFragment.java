/*
 * Drives the home screen. createRootView inflates the layout and keeps many of its views in static
 * fields, ButterKnife fills the annotated fields in onCreateView, and initView wires the tabs,
 * click handlers and category pop-up before asking IndexHomePresenter to load tabs, search words,
 * strategy and the floating ad. The presenter is built with this fragment as its IndexHomeView,
 * whose getters expose the views it works on. setCategoryPopOpen opens and closes the category
 * pop-up over the ViewPager, tracking it in categoryPopState and categoryOpen and hiding or
 * restoring the float button and ad. onDestroyView clears the static views and onDestroy clears
 * the static presenter.
 */
package com.weltafen.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cunoraz.gifview.library.GifView;
import com.dataoke.shoppingguide.app558816.R;
import com.weltafen.shoppingguide.common.track.PageTracker;
import com.weltafen.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.weltafen.shoppingguide.page.personal.login.UserLoginActivity;
import com.weltafen.shoppingguide.page.personal.msg.MessageActivity;
import com.weltafen.shoppingguide.page.point.SignInActivity;
import com.weltafen.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.weltafen.shoppingguide.ui.widget.HackyViewPager;
import com.weltafen.shoppingguide.ui.widget.MyGridView;
import com.weltafen.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.weltafen.shoppingguide.util.common.LoginUtil;
import com.weltafen.shoppingguide.util.common.LogUtil;
import com.weltafen.shoppingguide.util.common.StatusBarUtil;
import com.weltafen.shoppingguide.util.net.NetSettingUtil;
import com.weltafen.shoppingguide.util.stat.PageStatUtil;
import com.weltafen.shoppingguide.util.stat.event.track.StatUtil;
import com.weltafen.shoppingguide.util.stat.event.track.TrackEventBuilder;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_view.imageview.SuperDraweeView;

/**
 * Describe:首页
 */

public class IndexHomeNewFragment extends BaseChildFragment
        implements View.OnClickListener, IndexHomeView {

    @Bind(R.id.tv_index_home_search_recommend)
    TextView tv_index_home_search_recommend;//推荐词

    @Bind(R.id.linear_index_home_search_base)
    LinearLayout linear_index_home_search_base;//搜索框整体布局 监听

    @Bind(R.id.relative_index_home_sign_base)
    RelativeLayout relative_index_home_sign_base;//签到按钮布局 监听

    @Bind(R.id.linear_index_home_not_sign_base)
    LinearLayout linear_index_home_not_sign_base;//签到按钮布局 未签到

    @Bind(R.id.img_index_home_not_sign_pic)
    ImageView img_index_home_not_sign_pic;//签到按钮布局 未签到——图片

    @Bind(R.id.tv_index_home_not_sign_remind)
    TextView tv_index_home_not_sign_remind;//签到按钮布局 未签到——提示

    @Bind(R.id.linear_index_home_sign_base)
    LinearLayout linear_index_home_sign_base;//签到按钮布局 已签到

    @Bind(R.id.gf_index_home_sign_pic)
    GifView gf_index_home_sign_pic;//签到按钮布局 已签到——图片

    @Bind(R.id.v_p_holder)
    View v_p_holder;//占位

    @Bind(R.id.linear_index_home_msg_base)
    LinearLayout linear_index_home_msg_base;//消息按钮布局 监听

    @Bind(R.id.v_index_home_msg_point)
    View v_index_home_msg_point;//消息按钮——新消息提示

    @Bind(R.id.index_home_strategy_base)
    LinearLayout index_home_strategy_base;//攻略布局

    @Bind(R.id.linear_index_home_strategy_btn)
    LinearLayout linear_index_home_strategy_btn;//攻略按钮

    @Bind(R.id.frame_index_home_tab_base)
    FrameLayout frame_index_home_tab_base;//frame对应TabLayout布局

    @Bind(R.id.tv_index_home_pick_fixation1)
    TextView tv_index_home_pick_fixation1;//悬停精选文字1

    @Bind(R.id.tv_index_home_pick_fixation2)
    TextView tv_index_home_pick_fixation2;//悬停精选文字2

    @Bind(R.id.tv_index_home_pick_fixation)
    TextView tv_index_home_pick_fixation;//悬停——精选文字

    /**
     * The four pick-fixation layouts are static, so every instance shares them and the last
     * createRootView wins. Static getters expose 1 and 2, while 3 and 4 are shown and faded
     * together with bacNor1 and bacNor2.
     */
    public static LinearLayout pickFixationBase1;

    public static LinearLayout pickFixationBase2;

    public static LinearLayout pickFixationBase3;

    public static LinearLayout pickFixationBase4;

    @Bind(R.id.linear_index_home_pick_fixation_base)
    LinearLayout linear_index_home_pick_fixation_base;//精选布局

    /**
     * These background views are found in createRootView. Static getters hand out bacBanner and
     * bacNor, while setNor1Alpha and setNor2Alpha drive the nor1/nor2 pair.
     */
    public static View bacBanner;

    public static View getBacBannerView() {
        return bacBanner;
    }

    public static View bacNor;

    public static View getBacNorView() {
        return bacNor;
    }

    public static View bacNor1;

    public static View bacNor2;

    public static View getPickFixationBase1() {
        return pickFixationBase1;
    }

    public static View getPickFixationBase2() {
        return pickFixationBase2;
    }

    /**
     * Stores the tag under the key "tag" in the arguments bundle, which the framework keeps when
     * it recreates the fragment.
     */
    public static IndexHomeNewFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexHomeNewFragment fragment = new IndexHomeNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Bind(R.id.linear_index_home_category_pick_open)
    LinearLayout linear_index_home_category_pick_open;//分类精选布局打开状态布局

    @Bind({R.id.linear_float_close})
    LinearLayout linearFloatClose;

    @Bind({R.id.image_float_index_ad})
    SuperDraweeView imageFloatContent;

    @Bind({R.id.linear_net_error_reload})
    LinearLayout linearErrorReload;

    @Bind({R.id.tv_net_error_go_net_setting})
    TextView tvNetErrorGoNetSetting;

    @Bind({R.id.btn_net_error_reload})
    Button btnErrorReload;

    /**
     * onDestroyView resets this to false.
     */
    public static boolean isShowing = false;

    /**
     * Mirrors the argument of the latest setCategoryPopOpen call, even when a close finds the
     * pop-up already hidden.
     */
    public static boolean categoryOpen = false;

    /**
     * onVisible passes true and onInvisible passes false, each only when visibilityListener is
     * non-null.
     */
    public interface OnVisibilityListener {

        void onVisibilityChanged(boolean isVisible);

    }

    /**
     * 0 means closed and 1 means open. The category button in initView reads it to choose between
     * opening and closing.
     */
    private static int categoryPopState;//弹窗显示状态

    private static LinearLayout categoryPopBase;//弹窗背景布局

    private static MyGridView categoryGrid;//弹窗网格

    private static View categoryPopClose;//分类弹窗关闭处

    /**
     * Valid between createRootView and onDestroyView, which sets it to null.
     */
    public static HackyViewPager viewPager;//页面

    /**
     * Shared by all instances. initPresenter creates it and onDestroy clears it, and the static
     * refreshData goes through it.
     */
    private static IndexHomePresenter presenter;//控制器

    private LinearLayout topBase;//顶部布局

    private CustomTabLayout tabLayout;//tab对应布局

    private OnVisibilityListener visibilityListener;//是否显示监听器

    private static ImageView categoryPickIcon;//分类精选图标

    public static LinearLayout floatBase;//悬停布局

    private static Animation categoryAnim;//分类精选动画

    private static TextView floatNumCurrent;//回到顶部当前页

    private static TextView floatNumTotal;//回顶部总页数

    private static LinearLayout floatNumBase;//回到顶部页数布局

    private static LinearLayout floatToTopBase;//回到顶部布局

    private static RelativeLayout floatBtn;//浮动球整体布局

    private static View snapTopLine;

    private static View snapBottomLine;

    private static LinearLayout strategyBase;

    private static LinearLayout categoryPickRemind;//精选分类提示

    /**
     * The floating ad container is hidden while the category pop-up is open and shown again when
     * it closes.
     */
    static LinearLayout dragFloatAdView;//广告布局

    public static View getSnapTopLine() {
        return snapTopLine;
    }

    public static View getSnapBottomLine() {
        return snapBottomLine;
    }

    public static View getStrategyBase() {
        return strategyBase;
    }

    public static LinearLayout getDragFloatView() {
        return dragFloatAdView;
    }

    public static RelativeLayout getFloatBtn() {
        return floatBtn;
    }

    public static LinearLayout getFloatNumBase() {
        return floatNumBase;
    }

    public static TextView getFloatNumCurrent() {
        return floatNumCurrent;
    }

    public static TextView getFloatNumTotal() {
        return floatNumTotal;
    }

    public static LinearLayout getFloatToTopBase() {
        return floatToTopBase;
    }

    /**
     * Reloads the tabs through the shared presenter. It needs initPresenter to have run and
     * onDestroy not yet to have cleared presenter.
     */
    public static void refreshData() {
        presenter.loadTabData();
    }

    /**
     * Returns whether the key was consumed. Back with the pop-up shown closes it and returns true.
     * Back with the pop-up hidden returns false so the caller can act on it. Any other key code
     * keeps the initial true.
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        boolean isHandle = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (categoryPopBase.isShown()) {
                setCategoryPopOpen(false);
            } else {
                isHandle = false;
            }
        }
        return isHandle;

    }

    /**
     * Opens or closes the category pop-up. Opening takes effect at once. Closing acts only when
     * the base is on screen: it plays the dismiss animation and hides categoryPopBase when that
     * animation ends.
     */
    private static void setCategoryPopOpen(boolean open) {
        categoryOpen = open;
        if (open) {
            // Shows the nor2 overlay at full alpha, swaps the icon to its close image and shows
            // the grid with the show animation and the remind strip. It hides the float button and
            // ad while the pop-up is up.
            setNor2Alpha(1);
            categoryPickIcon.setBackgroundResource(R.drawable.icon_index_home_category_close);
            categoryPopBase.setVisibility(View.VISIBLE);
            categoryAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            categoryGrid.startAnimation(categoryAnim);
            categoryPickRemind.setVisibility(View.VISIBLE);
            categoryPopState = 1;
            floatBtn.setVisibility(View.INVISIBLE);
            dragFloatAdView.setVisibility(View.GONE);
        } else {
            // The icon resets on every close request, even when the pop-up is already hidden, so
            // callers such as onSearchClicked can close without checking state first.
            categoryPickIcon.setBackgroundResource(R.drawable.icon_index_home_category_btn);
            // isShown is false when this view or an ancestor is not visible, so a second close
            // changes only the icon.
            if (categoryPopBase.isShown()) {
                setNor2Alpha(0);
                dragFloatAdView.setVisibility(View.VISIBLE);
                categoryAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                categoryGrid.startAnimation(categoryAnim);
                // The remind strip hides when the dismiss animation starts, and the base hides
                // only at its end, so the grid stays visible while it animates out.
                categoryAnim.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                        categoryPickRemind.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The close area becomes clickable again once the pop-up is fully gone.
                        categoryPopClose.setClickable(true);
                        categoryPopBase.setVisibility(View.GONE);

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }


                });
                // The state drops to 0 as soon as the dismiss starts, so tapping the category
                // button during the animation opens the pop-up again.
                categoryPopState = 0;
            }
        }
    }

    /**
     * Fades bacNor1 and pickFixationBase3 together. Visibility changes only at exactly 0 (GONE) or
     * 1 (VISIBLE); a value such as 0.5 only sets alpha, so a GONE view stays hidden. Any exception
     * is swallowed, for example when onDestroyView has nulled the views.
     */
    private static void setNor1Alpha(float alpha) {
        try {
            if (alpha == 1) {
                bacNor1.setVisibility(View.VISIBLE);
                pickFixationBase3.setVisibility(View.VISIBLE);
            } else if (alpha == 0) {
                bacNor1.setVisibility(View.GONE);
                pickFixationBase3.setVisibility(View.GONE);
            }
            bacNor1.setAlpha(alpha);
            pickFixationBase3.setAlpha(alpha);
        } catch (Exception e) {
        }
    }

    /**
     * Same pattern as setNor1Alpha, applied to bacNor2 and pickFixationBase4, which back the open
     * category pop-up.
     */
    private static void setNor2Alpha(float alpha) {
        try {
            if (alpha == 1) {
                bacNor2.setVisibility(View.VISIBLE);
                pickFixationBase4.setVisibility(View.VISIBLE);
            } else if (alpha == 0) {
                bacNor2.setVisibility(View.GONE);
                pickFixationBase4.setVisibility(View.GONE);
            }
            bacNor2.setAlpha(alpha);
            pickFixationBase4.setAlpha(alpha);
        } catch (Exception e) {
        }
    }

    /**
     * Inflates the page into rootView and stores its views in static fields. The four background
     * and pick-fixation views must be found before the two alpha calls below, which hide them at
     * start.
     */
    @Override
    protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_home_new, container, false);
        topBase = (LinearLayout) rootView.findViewById(R.id.index_home_new_top_base);
        //透明状态栏
        int statusBarHeight = StatusBarUtil.getStatusBarHeight();
        // Padding the top bar by the status bar height keeps it below the transparent status bar.
        topBase.setPadding(0, statusBarHeight, 0, 0);
        bacBanner = rootView.findViewById(R.id.v_home_all_bac_banner);
        bacNor = rootView.findViewById(R.id.v_home_all_bac_nor);
        bacNor1 = rootView.findViewById(R.id.v_home_all_bac_nor1);
        bacNor2 = rootView.findViewById(R.id.v_home_all_bac_nor2);
        pickFixationBase1 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base1);
        pickFixationBase2 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base2);
        pickFixationBase3 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base3);
        pickFixationBase4 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base4);
        // Both overlays start hidden, matching page 0 and a closed pop-up.
        setNor1Alpha(0);
        setNor2Alpha(0);
        snapTopLine = rootView.findViewById(R.id.index_home_line_snap_top);
        snapBottomLine = rootView.findViewById(R.id.index_home_line_snap_bottom);
        strategyBase = (LinearLayout) rootView.findViewById(R.id.index_home_strategy_base);
        categoryPopBase = (LinearLayout) rootView.findViewById(R.id.index_home_category_pop_base);
        categoryGrid = (MyGridView) rootView.findViewById(R.id.index_home_grid_pop_category);
        categoryPopClose = rootView.findViewById(R.id.index_home_v_pop_close);
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        categoryPickRemind = (LinearLayout) rootView.findViewById(R.id.linear_index_home_category_pick_remind);
        categoryPickIcon = (ImageView) rootView.findViewById(R.id.img_index_home_category_pick_pic);
        floatNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        floatNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        floatNumBase = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatToTopBase = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        dragFloatAdView = (LinearLayout) rootView.findViewById(R.id.drag_float_view_index_ad);
    }

    /**
     * Relies on frame_index_home_tab_base and the other bound fields, and on presenter from
     * initPresenter, being set before this runs.
     */
    @Override
    protected void initView() {
        // The tab strip comes from a separate layout added into the frame, so tabLayout is looked
        // up inside the frame rather than in rootView.
        View indexHomeIndicatorUnderline = LayoutInflater.from(getActivity()).inflate(R.layout.layout_index_home_indicator_tab, frame_index_home_tab_base, false);
        frame_index_home_tab_base.addView(indexHomeIndicatorUnderline);
        tabLayout = (CustomTabLayout)frame_index_home_tab_base.findViewById(R.id.index_home_custom_tab);
        tabLayout.setTabTextSize(14, 14);
        // Minus 28dp, converted to pixels by dip2px, becomes the tab layout's scroll offset.
        tabLayout.setScrollOffset(-StatusBarUtil.dip2px(28));
        // Starts four independent loads.
        presenter.loadTabData();
        presenter.loadSearchWord();
        presenter.loadStrategy();
        presenter.loadFloatAd();
        //********************************点击监听设置
        //搜索按钮布局监听
        linear_index_home_search_base.setOnClickListener(this);
        //签到布局监听
        relative_index_home_sign_base.setOnClickListener(this);
        //消息布局监听
        linear_index_home_msg_base.setOnClickListener(this);
        // Resets the category button and state to closed each time the view is built, since the
        // static categoryPopState may still hold 1 from an earlier instance.
        categoryPickIcon.setBackgroundResource(R.drawable.icon_index_home_category_btn);
        categoryPopState = 0;
        // Tapping either the close area or the base behind the grid closes the pop-up.
        categoryPopClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setCategoryPopOpen(false);
            }
        });
        categoryPopBase.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setCategoryPopOpen(false);
            }
        });
        // Toggles the pop-up. State 0 fills the grid and opens it; state 1 closes it and makes the
        // pager non-focusable.
        linear_index_home_category_pick_open.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (categoryPopState == 0) {
                    showCategoryPop();
                    setCategoryPopOpen(true);
                } else if (categoryPopState == 1) {
                    setCategoryPopOpen(false);
                    viewPager.setFocusable(false);
                }
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 keeps the pick text white and hides the nor1 overlay. Any other page
                // switches the text to color_white_70 and shows the overlay at full alpha.
                if (position == 0) {
                    tv_index_home_pick_fixation.setTextColor(getActivity().getResources().getColor(R.color.color_white));
                    setNor1Alpha(0);
                } else {
                    tv_index_home_pick_fixation.setTextColor(getActivity().getResources().getColor(R.color.color_white_70));
                    setNor1Alpha(1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Tapping the pick label returns the tab strip to its start and smooth-scrolls to page 0,
        // closing the pop-up on the way.
        linear_index_home_pick_fixation_base.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                tabLayout.scrollTo(0, 0);
                selectPage(0);
            }

        });

        // The signed-in state shows an animated GIF through GifView.
        gf_index_home_sign_pic.setGifResource(R.drawable.icon_index_home_sign_gif);

        //网络错误页面
        bindNetErrorReload();
    }

    /**
     * Only the go-to-settings text gets a listener here.
     */
    public void bindNetErrorReload() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入系统设置页面
                NetSettingUtil.openNetSetting(getActivity());
            }
        });
    }

    /**
     * Each time the page becomes visible, it records the page view and re-checks the sign and
     * message state. Exceptions from the presenter, such as from a null presenter, are ignored so
     * the listener is still notified.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        PageStatUtil.recordPageName(getContext(), "");
        try {
            presenter.checkSignState();
            presenter.checkMessage();
        } catch (Exception e) {
        }
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    /**
     * Notifies the listener before telling the presenter the page is hidden, and ignores presenter
     * errors.
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
        try{
            presenter.onPageHidden();
        }catch (Exception e){
        }
        // isVisible comes from the base class, and the log line is written only while it is still
        // true after super.onInvisible.
        if (isVisible) {
            LogUtil.print("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.print("IndexTodayNewsFragment_onResume---->");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super.onCreateView returns the root view, and binding must follow it so the @Bind fields
        // point into that view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        floatBase = (LinearLayout) view.findViewById(R.id.linear_float_base);
        // Gives the floating container a 10dp right margin. Null layout params become
        // wrap_content. Params that are not margin params are copied into a new MarginLayoutParams
        // that keeps the width and height, with margins set to 0, 0, 10dp, 0.
        ViewGroup.LayoutParams layoutParams = floatBase.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ViewGroup.MarginLayoutParams marginLayoutParams;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            //inherited from marginLayoutParams
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.rightMargin = StatusBarUtil.dip2px(10);
        } else {
            marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
            marginLayoutParams.setMargins(0, 0, StatusBarUtil.dip2px(10), 0);
        }
        floatBase.setLayoutParams(marginLayoutParams);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        PageTracker.setCurrentPage("-1");
        isShowing = false;
        // The static views would keep the destroyed page and its activity.
        pickFixationBase1 = pickFixationBase2 = pickFixationBase3 = pickFixationBase4 = null;
        categoryPopBase = floatBase = floatNumBase = floatToTopBase = strategyBase = categoryPickRemind = dragFloatAdView = null;
        bacBanner = bacNor = bacNor1 = bacNor2 = categoryPopClose = snapTopLine = snapBottomLine = null;
        floatNumCurrent = floatNumTotal = null;
        categoryGrid = null;
        viewPager = null;
        categoryPickIcon = null;
        floatBtn = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter outlives the view and is released only here.
        presenter = null;
    }

    @Override
    public void initPresenter() {
        // Creates the shared presenter with this fragment as its view.
        presenter = new IndexHomePresenter(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.print("IndexHomeNewFragment---onNewIntent--push--intent-->" + intent);
        String fromType = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.print("IndexHomeNewFragment--onNewIntent-push-intent_from_type-->" + fromType);
        // A new intent is handled only when both INTENT_FROM_TYPE and intentBean are present. Type
        // 13 jumps to page 0 without animation and forwards the intent to the first tab's
        // fragment. Type 6 closes the pop-up and hands the URL to the presenter. Other types are
        // ignored.
        if (fromType != null && intentBean != null) {
            if (intentBean.getType() == 13) {
                viewPager.setCurrentItem(0, false);
                presenter.getTabFragment(0).onNewIntent(intent);
            } else if (intentBean.getType() == 6) {
                String url = intentBean.getUrl();
                setCategoryPopOpen(false);
                presenter.handlePushUrl(url);
            }
        }
    }


    @Override
    protected void lazyLoad() {

    }


    /**
     * Closes the pop-up before the smooth scroll, so the grid does not stay over the newly
     * selected page.
     */
    private void selectPage(int position) {
        setCategoryPopOpen(false);
        viewPager.setCurrentItem(position, true);
    }


    /**
     * The item listener is set again on every open. An item's position is used directly as the
     * page index, so the grid order must match the pager order.
     */
    private void showCategoryPop() {
        presenter.showCategoryGrid();
        categoryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPage(position);
                // Keeps the float button hidden after a category is picked, since closing the
                // pop-up does not restore it.
                floatBtn.setVisibility(View.INVISIBLE);

            }

        });
    }

    /**
     * Shared handler for the search, sign and message layouts registered in initView. Any other id
     * falls through with no action.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_index_home_search_base://点击搜索按钮布局
                onSearchClicked();
                break;
            case R.id.relative_index_home_sign_base://签到按钮布局监听
                onSignClicked();
                break;
            case R.id.linear_index_home_msg_base://消息按钮布局
                onMsgClicked();
                break;
        }
    }

    private void onSearchClicked() {
        setCategoryPopOpen(false);
        presenter.toSearch();
    }

    /**
     * Closes the pop-up and sends a click event. It then opens messages when the user is logged
     * in, or the login screen otherwise.
     */
    private void onMsgClicked() {
        setCategoryPopOpen(false);
        //********************************************统计记录
        TrackEventBuilder builder = new TrackEventBuilder();
        builder.setEventType("click");
        builder.setEventName("");
        builder.setEventPage("");
        builder.setEventMode("normal");
        StatUtil.onEvent(getActivity().getApplicationContext(), builder.getEventType(), builder.getEventName(), builder.getEventPage(), builder.getEventMode(), builder.getEventExtra());
        // The event route, built from the event page and name, travels to MessageActivity inside
        // an IntentDataBean under the key "intentBean".
        String eventRoute = StatUtil.buildEventSource(false, builder.getEventPage(), builder.getEventName());
        if (LoginUtil.isLogin(getContext())) {
            Intent intentMessage = new Intent(getContext(), MessageActivity.class);
            IntentDataBean intentBean = new IntentDataBean();
            intentBean.setEventRoute(eventRoute);
            Bundle bundle = new Bundle();
            bundle.putSerializable("intentBean", intentBean);
            intentMessage.putExtras(bundle);
            activity.startActivity(intentMessage);
        } else {
            Intent intentLogin = new Intent(getContext(), UserLoginActivity.class);
            activity.startActivity(intentLogin);
        }
    }

    /**
     * Records the same event as onMsgClicked. Logged-in users go to SignInActivity and others to
     * UserLoginActivity.
     */
    private void onSignClicked() {
        setCategoryPopOpen(false);
        //********************************************统计记录
        TrackEventBuilder builder = new TrackEventBuilder();
        builder.setEventType("click");
        builder.setEventName("");
        builder.setEventPage("");
        builder.setEventMode("normal");
        StatUtil.onEvent(getActivity().getApplicationContext(), builder.getEventType(), builder.getEventName(), builder.getEventPage(), builder.getEventMode(), builder.getEventExtra());
        StatUtil.buildEventSource(false, builder.getEventPage(), builder.getEventName());
        if (LoginUtil.isLogin(getContext())) {
            Intent intent = new Intent(getContext(), SignInActivity.class);
            activity.startActivity(intent);
        } else {
            Intent intentLogin = new Intent(getContext(), UserLoginActivity.class);
            activity.startActivity(intentLogin);
        }
    }

    @Override
    public TextView getSearchRecommendView() {
        return tv_index_home_search_recommend;
    }

    @Override
    public RelativeLayout getSignBaseLayout() {
        return relative_index_home_sign_base;
    }

    @Override
    public LinearLayout getNotSignBase() {
        return linear_index_home_not_sign_base;
    }

    @Override
    public LinearLayout getSignBase() {
        return linear_index_home_sign_base;
    }

    @Override
    public View getHolderView() {
        return v_p_holder;
    }

    @Override
    public View getMsgPointView() {
        return v_index_home_msg_point;
    }

    /**
     * Returns the static strategyBase found by findViewById, which has the same id as the bound
     * index_home_strategy_base.
     */
    @Override
    public LinearLayout getStrategyBaseLayout() {
        return strategyBase;
    }

    @Override
    public LinearLayout getStrategyBtn() {
        return linear_index_home_strategy_btn;
    }

    /**
     * activity is the host reference held by the base class, the same field the static methods
     * here use.
     */
    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public Fragment getSupportFragment() {
        return IndexHomeNewFragment.this;
    }

    /**
     * Returns the static pager, which is null after onDestroyView.
     */
    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public MyGridView getCategoryGrid() {
        return categoryGrid;
    }

    @Override
    public LinearLayout getErrorReloadView() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getFloatBase() {
        return floatBase;
    }

    @Override
    public LinearLayout getFloatCloseView() {
        return linearFloatClose;
    }

    @Override
    public SuperDraweeView getFloatImageView() {
        return imageFloatContent;
    }
}
