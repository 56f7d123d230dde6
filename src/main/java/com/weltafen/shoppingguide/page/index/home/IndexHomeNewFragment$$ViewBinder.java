/*
 * Connects IndexHomeNewFragment's annotated view fields to the views in its layout, and later
 * releases them. bind looks up each id in source through the ButterKnife Finder, casts the view to
 * the field's declared type and stores it on target. unbind sets the same fields back to null. The
 * fragment triggers the first through ButterKnife.bind in onCreateView and the second through
 * ButterKnife.unbind in onDestroyView.
 */
package com.weltafen.shoppingguide.page.index.home;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cunoraz.gifview.library.GifView;
import com.dataoke.shoppingguide.app558816.R;
import com.dtk.lib_view.imageview.SuperDraweeView;

/**
 * The type parameter lets one binder fill the fields of the fragment or of any subclass. The field
 * names must match those declared in the fragment, because they are assigned directly.
 */
public class IndexHomeNewFragment$$ViewBinder<T extends com.weltafen.shoppingguide.page.index.home.IndexHomeNewFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view that the fragment's base onCreateView returns. findRequiredView fails
   * with an error that includes the quoted field description when an id is absent. castView fails
   * the same way when the found view is not of the field's type. The two plain View fields skip
   * castView because they need no cast.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    //顶部搜索
    target.linear_index_home_search_base = finder.castView((View)finder.findRequiredView(source,R.id.linear_index_home_search_base,"field 'linear_index_home_search_base'"), R.id.linear_index_home_search_base, "field 'linear_index_home_search_base'");
    //搜索默认文字
    target.tv_index_home_search_recommend = finder.castView((View)finder.findRequiredView(source,R.id.tv_index_home_search_recommend,"field 'tv_index_home_search_recommend'"), R.id.tv_index_home_search_recommend, "field 'tv_index_home_search_recommend'");
    //签到按钮布局
    target.relative_index_home_sign_base = finder.castView((View)finder.findRequiredView(source,R.id.relative_index_home_sign_base,"field 'relative_index_home_sign_base'"), R.id.relative_index_home_sign_base, "field 'relative_index_home_sign_base'");
    //签到按钮布局-------未签到
    target.linear_index_home_not_sign_base = finder.castView((View)finder.findRequiredView(source,R.id.linear_index_home_not_sign_base,"field 'linear_index_home_not_sign_base'"), R.id.linear_index_home_not_sign_base, "field 'linear_index_home_not_sign_base'");
    //签到按钮布局-------未签到——签到按钮图片
    target.img_index_home_not_sign_pic = finder.castView((View)finder.findRequiredView(source,R.id.img_index_home_not_sign_pic,"field 'img_index_home_not_sign_pic'"), R.id.img_index_home_not_sign_pic, "field 'img_index_home_not_sign_pic'");
    //签到按钮布局-------未签到-——文字说明
    target.tv_index_home_not_sign_remind = finder.castView((View)finder.findRequiredView(source,R.id.tv_index_home_not_sign_remind,"field 'tv_index_home_not_sign_remind'"), R.id.tv_index_home_not_sign_remind, "field 'tv_index_home_not_sign_remind'");
    //签到按钮布局--------已签到
    target.linear_index_home_sign_base = finder.castView((View)finder.findRequiredView(source,R.id.linear_index_home_sign_base,"field 'linear_index_home_sign_base'"), R.id.linear_index_home_sign_base, "field 'linear_index_home_sign_base'");
    //签到按钮布局--------已签到——gif图
    target.gf_index_home_sign_pic = finder.castView((View)finder.findRequiredView(source,R.id.gf_index_home_sign_pic,"field 'gf_index_home_sign_pic'"), R.id.gf_index_home_sign_pic, "field 'gf_index_home_sign_pic'");
    //占位图片
    target.v_p_holder = (View)finder.findRequiredView(source,R.id.v_p_holder,"field 'v_p_holder'");
    //消息按钮布局
    target.linear_index_home_msg_base = finder.castView((View)finder.findRequiredView(source,R.id.linear_index_home_msg_base,"field 'linear_index_home_msg_base'"), R.id.linear_index_home_msg_base, "field 'linear_index_home_msg_base'");
    //消息按钮——消息数提示
    target.v_index_home_msg_point = (View)finder.findRequiredView(source,R.id.v_index_home_msg_point,"field 'v_index_home_msg_point'");
    //攻略布局
    target.index_home_strategy_base = finder.castView((View)finder.findRequiredView(source,R.id.index_home_strategy_base,"field 'index_home_strategy_base'"), R.id.index_home_strategy_base, "field 'index_home_strategy_base'");
    //攻略按钮
    target.linear_index_home_strategy_btn = finder.castView((View)finder.findRequiredView(source,R.id.linear_index_home_strategy_btn,"field 'linear_index_home_strategy_btn'"), R.id.linear_index_home_strategy_btn, "field 'linear_index_home_strategy_btn'");
    //frameLayout
    target.frame_index_home_tab_base = finder.castView((View)finder.findRequiredView(source,R.id.frame_index_home_tab_base,"field 'frame_index_home_tab_base'"), R.id.frame_index_home_tab_base, "field 'frame_index_home_tab_base'");
    //顶部第一个精选文字
    target.tv_index_home_pick_fixation1 = finder.castView((View)finder.findRequiredView(source,R.id.tv_index_home_pick_fixation1,"field 'tv_index_home_pick_fixation1'"), R.id.tv_index_home_pick_fixation1, "field 'tv_index_home_pick_fixation1'");
    //顶部第二个精选文字
    target.tv_index_home_pick_fixation2 = finder.castView((View)finder.findRequiredView(source,R.id.tv_index_home_pick_fixation2,"field 'tv_index_home_pick_fixation2'"), R.id.tv_index_home_pick_fixation2, "field 'tv_index_home_pick_fixation2'");
    //精选文字
    target.tv_index_home_pick_fixation = finder.castView((View)finder.findRequiredView(source,R.id.tv_index_home_pick_fixation,"field 'tv_index_home_pick_fixation'"), R.id.tv_index_home_pick_fixation, "field 'tv_index_home_pick_fixation'");
    //精选布局
    target.linear_index_home_pick_fixation_base = finder.castView((View)finder.findRequiredView(source,R.id.linear_index_home_pick_fixation_base,"field 'linear_index_home_pick_fixation_base'"), R.id.linear_index_home_pick_fixation_base, "field 'linear_index_home_pick_fixation_base'");
    //分类精选布局打开状态布局
    target.linear_index_home_category_pick_open = finder.castView((View)finder.findRequiredView(source,R.id.linear_index_home_category_pick_open,"field 'linear_index_home_category_pick_open'"), R.id.linear_index_home_category_pick_open, "field 'linear_index_home_category_pick_open'");
    //广告栏关闭
    target.linearFloatClose = finder.castView((View)finder.findRequiredView(source,R.id.linear_float_close,"field 'linearFloatClose'"), R.id.linear_float_close, "field 'linearFloatClose'");
    //广告栏内容
    target.imageFloatContent = finder.castView((View)finder.findRequiredView(source,R.id.image_float_index_ad,"field 'imageFloatContent'"), R.id.image_float_index_ad, "field 'imageFloatContent'");
    // The three error-page fields use camelCase names that differ from their layout ids, so each
    // description string names the field, not the id. linearErrorReload reaches the presenter
    // through getErrorReloadView.
    target.linearErrorReload = finder.castView((View)finder.findRequiredView(source,R.id.linear_net_error_reload,"field 'linearErrorReload'"), R.id.linear_net_error_reload, "field 'linearErrorReload'");
    // The fragment attaches this text's click listener in bindNetErrorReload, which opens the
    // system network settings.
    target.tvNetErrorGoNetSetting = finder.castView((View)finder.findRequiredView(source,R.id.tv_net_error_go_net_setting,"field 'tvNetErrorGoNetSetting'"), R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
    // This is the last lookup. If an earlier required id is missing, the exception ends bind there
    // and this and any later fields stay unassigned.
    target.btnErrorReload = finder.castView((View)finder.findRequiredView(source,R.id.btn_net_error_reload,"field 'btnErrorReload'"), R.id.btn_net_error_reload, "field 'btnErrorReload'");
  }

  /**
   * ButterKnife.unbind in onDestroyView calls this. It clears only the fields that bind set;
   * onDestroyView clears the fragment's static views itself. Nulling the fields drops the
   * fragment's references into the destroyed view tree.
   */
  @Override
  public void unbind(T target) {
    //顶部搜索
    target.linear_index_home_search_base = null;
    //搜索默认文字
    target.tv_index_home_search_recommend = null;
    //签到按钮布局
    target.relative_index_home_sign_base = null;
    //签到按钮布局-------未签到
    target.linear_index_home_not_sign_base = null;
    //签到按钮布局-------未签到——签到按钮图片
    target.img_index_home_not_sign_pic = null;
    //签到按钮布局-------未签到-——文字说明
    target.tv_index_home_not_sign_remind = null;
    //签到按钮布局--------已签到
    target.linear_index_home_sign_base = null;
    //签到按钮布局--------已签到——gif图
    target.gf_index_home_sign_pic = null;
     //占位图片
    target.v_p_holder = null;
    //消息按钮布局
    target.linear_index_home_msg_base = null;
    //消息按钮-------消息数提示
    target.v_index_home_msg_point = null;
    //攻略布局
    target.index_home_strategy_base = null;
    //攻略按钮
    target.linear_index_home_strategy_btn = null;
    //frameLayout
    target.frame_index_home_tab_base = null;
    //顶部第一个精选文字
    target.tv_index_home_pick_fixation1 = null;
    //顶部第二个精选文字
    target.tv_index_home_pick_fixation2 = null;
    //精选文字
    target.tv_index_home_pick_fixation = null;
    //精选布局
    target.linear_index_home_pick_fixation_base = null;
    //分类精选布局打开状态布局
    target.linear_index_home_category_pick_open = null;
    //广告栏关闭
    target.linearFloatClose = null;
    //广告栏内容
    target.imageFloatContent = null;
    // These are the same three error-page fields that bind ends with. Any field added to bind
    // should also be cleared here so the two methods stay paired.
    target.linearErrorReload = null;
    target.tvNetErrorGoNetSetting = null;
    target.btnErrorReload = null;
  }
}
