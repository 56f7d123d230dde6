/*
 * Binds the brand list fragment's eight views, found by resource id in the given source, to its
 * fields, and sets them back to null on unbind. findRequiredView throws when an id cannot be
 * found, and castView throws when the view is not of the field's class; both messages name the
 * quoted field. The fragment calls bind from onCreateView and unbind from onDestroyView, so the
 * fields are usable only between those two calls.
 */
package com.weltafen.shoppingguide.page.brand;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app558816.R;
import com.weltafen.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public class BrandCategoryListFragment$$ViewBinder<T extends BrandCategoryListFragment>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.img_brand_bac = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.img_brand_bac, "field 'img_brand_bac'"), R.id.img_brand_bac, "field 'img_brand_bac'"));
    target.recycler_brand_bac = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recycler_brand_bac, "field 'recycler_brand_bac'"), R.id.recycler_brand_bac, "field 'recycler_brand_bac'"));
    target.mSwipeToLoadLayout = ((SwipeToLoadLayout)finder.castView((View)finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"), R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"));
    // recyclerList is the view with id swipe_target, the id that SwipeToLoadLayout looks for as
    // its target child; the found view must be a BetterRecyclerView or the cast fails.
    target.recyclerList = ((BetterRecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerList'"), R.id.swipe_target, "field 'recyclerList'"));
    target.linearErrorReload = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_net_error_reload, "field 'linearErrorReload'"), R.id.linear_net_error_reload, "field 'linearErrorReload'"));
    target.tvNetErrorGoNetSetting = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'"), R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'"));
    target.btnErrorReload = ((Button)finder.castView((View)finder.findRequiredView(source, R.id.btn_net_error_reload, "field 'btnErrorReload'"), R.id.btn_net_error_reload, "field 'btnErrorReload'"));
    target.rootLayout = ((FrameLayout)finder.castView((View)finder.findRequiredView(source, R.id.layout_root1, "field 'rootLayout'"), R.id.layout_root1, "field 'rootLayout'"));
  }
  
  /**
   * Clears all eight fields, so any presenter callback that reaches a getter after onDestroyView
   * gets null.
   */
  public void unbind(T target)
  {
    target.img_brand_bac = null;
    target.recycler_brand_bac = null;
    target.mSwipeToLoadLayout = null;
    target.recyclerList = null;
    target.linearErrorReload = null;
    target.tvNetErrorGoNetSetting = null;
    target.btnErrorReload = null;
    target.rootLayout = null;
  }
}
