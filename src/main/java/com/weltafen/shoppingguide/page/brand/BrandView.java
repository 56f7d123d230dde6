/*
 * Declares the view side of the brand hall screen for BrandPresenterImpl. The host activity
 * supplies the intent title and the fragment manager, and the pager and tab layout get one page
 * per category.
 */
package com.weltafen.shoppingguide.page.brand;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.weltafen.shoppingguide.ui.activity.base.BaseFgActivity;
import com.weltafen.shoppingguide.ui.widget.HackyViewPager;
import com.weltafen.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface BrandView {
    BaseFgActivity getBaseActivity();

    LinearLayout getLinearLoading();

    LinearLayout getLinearErrorReload();

    Button getBtnErrorReload();

    CustomTabLayout getCustomTabLayout();

    HackyViewPager getViewPager();

    TextView getTvTitle();

    ImageView getImgTopBar();
}
