/*
 * Exposes the views the home tab's presenter drives. These include the search hint, the sign and
 * unread-message state, and the strategy entry. They also include the tab pager with its tab
 * layout, the category grid, the error view, and the float ad with its close button. It also
 * exposes the host activity and fragment.
 */
package com.weltafen.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.weltafen.shoppingguide.ui.widget.HackyViewPager;
import com.weltafen.shoppingguide.ui.widget.MyGridView;
import com.weltafen.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface IndexHomeView {
    TextView getSearchRecommendView();

    RelativeLayout getSignBaseLayout();

    LinearLayout getNotSignBase();

    LinearLayout getSignBase();

    View getHolderView();

    View getMsgPointView();

    LinearLayout getStrategyBaseLayout();

    LinearLayout getStrategyBtn();

    Activity getHostActivity();

    Fragment getSupportFragment();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    MyGridView getCategoryGrid();

    LinearLayout getErrorReloadView();

    LinearLayout getFloatBase();

    LinearLayout getFloatCloseView();

    SuperDraweeView getFloatImageView();
}
