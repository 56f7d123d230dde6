/*
 * Connects the category fragment to its layout. bind looks up six views by id in source and stores
 * each one in the matching field of the fragment. unbind sets those same fields back to null. T
 * only has to extend the fragment, so the binder can write the fragment's package-private fields
 * directly, without reflection.
 */
package com.weltafen.shoppingguide.page.index.category;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app558816.R;

public class IndexCategoryPro2Fg$$ViewBinder<T extends IndexCategoryPro2Fg> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each field takes two steps. findRequiredView fails with the quoted field description if
        // the layout has no such id, and castView then casts the view to the field's declared
        // type.
        view = finder.findRequiredView(source, R.id.linear_title_search_bac, "field 'linearSearchKeywordBac'");
        target.linearSearchKeywordBac = (LinearLayout) finder.castView(view, R.id.linear_title_search_bac, "field 'linearSearchKeywordBac'");
        view = finder.findRequiredView(source, R.id.tv_search_keyword, "field 'tvSearch'");
        target.tvSearch = (TextView) finder.castView(view, R.id.tv_search_keyword, "field 'tvSearch'");
        view = finder.findRequiredView(source, R.id.linear_category_base, "field 'linearCategoryBase'");
        target.linearCategoryBase = (LinearLayout) finder.castView(view, R.id.linear_category_base, "field 'linearCategoryBase'");
        /* [网络异常页面数据重载、设置网络] ----- start */
        view = finder.findRequiredView(source, R.id.linear_net_error_reload, "field 'linearErrorReload'");
        target.linearErrorReload = (LinearLayout) finder.castView(view, R.id.linear_net_error_reload, "field 'linearErrorReload'");
        view = finder.findRequiredView(source, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
        target.tvNetErrorGoNetSetting = (TextView) finder.castView(view, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
        view = finder.findRequiredView(source, R.id.btn_net_error_reload, "field 'btnErrorReload'");
        target.btnErrorReload = (Button) finder.castView(view, R.id.btn_net_error_reload, "field 'btnErrorReload'");
        /* [网络异常页面数据重载、设置网络] ----- end */
    }

    @Override
    public void unbind(T target) {
        // unbind clears exactly the fields that bind set. topBase is not among them because it is
        // looked up by hand, so it keeps its view after unbinding.
        target.linearSearchKeywordBac = null;
        target.tvSearch = null;
        target.linearCategoryBase = null;
        /* [网络异常页面数据重载、设置网络] ----- start */
        target.linearErrorReload = null;
        target.tvNetErrorGoNetSetting = null;
        target.btnErrorReload = null;
        /* [网络异常页面数据重载、设置网络] ----- end */
    }
}
