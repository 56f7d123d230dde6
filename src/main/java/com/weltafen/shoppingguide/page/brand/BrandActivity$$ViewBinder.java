/*
 * Looks up each of the brand screen's views by resource id and stores it in the matching field of
 * a BrandActivity, then clears those fields again on unbind. Every lookup goes through
 * findRequiredView, which throws when the id cannot be found in the source, and then through
 * castView, which throws when the view is not of the field's class. The quoted field name is what
 * either failure message reports. bind must run before any code reads these fields, and unbind
 * leaves them all null.
 */
package com.weltafen.shoppingguide.page.brand;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app558816.R;

public class BrandActivity$$ViewBinder<T extends BrandActivity> implements ButterKnife.ViewBinder<T>
{
  /**
   * Each assignment runs in order, and the first missing or mistyped view aborts the whole bind
   * with an exception, so the earlier fields stay set while the later ones stay unset.
   */
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.linear_left_back = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back'"), R.id.linear_left_back, "field 'linear_left_back'"));
    target.linear_brand_top_base = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_brand_top_base, "field 'linear_brand_top_base'"), R.id.linear_brand_top_base, "field 'linear_brand_top_base'"));
    target.linearLoading = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'"), R.id.linear_loading, "field 'linearLoading'"));
    target.linearErrorReload = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_net_error_reload, "field 'linearErrorReload'"), R.id.linear_net_error_reload, "field 'linearErrorReload'"));
    target.tvNetErrorGoNetSetting = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'"), R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'"));
    target.btnErrorReload = ((Button)finder.castView((View)finder.findRequiredView(source, R.id.btn_net_error_reload, "field 'btnErrorReload'"), R.id.btn_net_error_reload, "field 'btnErrorReload'"));
    target.llTitleBar = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_title_bar, "field 'llTitleBar'"), R.id.ll_title_bar, "field 'llTitleBar'"));
    target.tab = ((FrameLayout)finder.castView((View)finder.findRequiredView(source, R.id.tab, "field 'tab'"), R.id.tab, "field 'tab'"));
    target.tv_title = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'"));
    target.img_top_bar = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.img_top_bar, "field 'img_top_bar'"), R.id.img_top_bar, "field 'img_top_bar'"));
  }
  
  /**
   * Sets the same ten fields back to null so the target no longer holds the views after teardown;
   * reading any of them afterwards yields null.
   */
  public void unbind(T target)
  {
    target.linear_left_back = null;
    target.linear_brand_top_base = null;
    target.linearLoading = null;
    target.linearErrorReload = null;
    target.tvNetErrorGoNetSetting = null;
    target.btnErrorReload = null;
    target.llTitleBar = null;
    target.tab = null;
    target.tv_title = null;
    target.img_top_bar = null;
  }
}
