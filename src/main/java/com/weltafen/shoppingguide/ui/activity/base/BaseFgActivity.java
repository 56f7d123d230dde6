/*
 * Gives activities a fixed start-up order. First comes setContentView with getLayoutId, then
 * ButterKnife binding, then the launching intent is saved in a field. After that initPresenter,
 * initView, initData and initEvent run in turn. Subclasses must supply the layout, presenter and
 * view hooks, while the data and event hooks may stay empty.
 */
package com.weltafen.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Sets the layout, binds the views, then runs the hooks: initPresenter, initView, initData,
 * initEvent.
 */
public abstract class BaseFgActivity extends FragmentActivity implements View.OnClickListener {
    protected Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding needs the content view to exist, so it must follow setContentView.
        ButterKnife.bind(this);
        // The intent is kept before the hooks run, so each of them can read it.
        intent = getIntent();
        initPresenter();
        initView(savedInstanceState);
        initData();
        initEvent();
    }

    @Override
    protected void onDestroy() {
        // Views are unbound before the activity itself is torn down.
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView(Bundle savedInstanceState);

    protected void initData() {
    }

    protected void initEvent() {
    }
}
