/*
 * Sets out what the personal-center presenter can ask of its screen: the host Activity, the
 * Fragment itself and every widget it fills in, grouped as user info, sign-in, points, goods
 * status, configured activity, skeleton and three grid sections. IndexPersonalCenterFragment
 * implements it by returning its bound fields, and PersonalCenterPresenterImpl receives it in its
 * constructor.
 */
package com.weltafen.shoppingguide.page.index.personal;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weltafen.shoppingguide.ui.widget.MyGridView;
import com.dtk.lib_view.imageview.SuperDraweeView;

/**
 * IndexPersonalCenterFragment视图接口
 */

public interface IndexPersonalCenterView {

    /**
     * The fragment answers this from a base-class field, not from getActivity().
     */
    Activity getHostActivity();

    Fragment asFragment();

    ImageView getUserLogoView();

    TextView getLoginRegisterView();

    RelativeLayout getSignBaseView();

    TextView getSignRemindView();

    LinearLayout getSignInView();

    LinearLayout getNotSignRemindLayout();

    TextView getNotSignRemindText();

    LinearLayout getPointInfoView();

    LinearLayout getPointRulesView();

    TextView getPointNumView();

    LinearLayout getPointWithdrawView();

    LinearLayout getPointStoreView();

    TextView getEstimateThisMonthView();

    TextView getEstimateLastMonthView();

    LinearLayout getGoodsStatusView();

    LinearLayout getMyOrderView();

    LinearLayout getCollectView();

    LinearLayout getFootprintView();

    LinearLayout getConfigActBaseView();

    SuperDraweeView getConfigActImageView();

    LinearLayout getSkeletonRootView();

    LinearLayout getTkToolsBaseView();

    MyGridView getTkToolsGridView();

    LinearLayout getActivityBaseView();

    MyGridView getActivityGridView();

    LinearLayout getToolsBaseView();

    MyGridView getToolsGridView();


}
