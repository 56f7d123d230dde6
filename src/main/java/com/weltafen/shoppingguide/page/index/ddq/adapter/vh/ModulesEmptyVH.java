/*
 * Holds one RecyclerView row whose only bound view is a FrameLayout, which ButterKnife fills from
 * the row's itemView, and keeps the host activity plus its application context.
 */
package com.weltafen.shoppingguide.page.index.ddq.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app558816.R;

/**
 * 显示空页面数据
 *
 */

public class ModulesEmptyVH extends RecyclerView.ViewHolder {
    @Bind(R.id.frame_empty_base)
    FrameLayout frame_empty_base;

    private Activity activity;
    //全局的上下文对象
    private Context appContext;

    /**
     * activity must be non-null, because its application context is read at once; binding throws
     * if itemView has no frame_empty_base.
     */
    public ModulesEmptyVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        appContext = this.activity.getApplicationContext();
    }

}
