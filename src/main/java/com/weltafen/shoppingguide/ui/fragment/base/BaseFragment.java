/*
 * Lays out the fragment life cycle. initPresenter runs in onCreate. In onCreateView the subclass
 * builds rootView, ButterKnife binds to it, and then initView and initData run. Visibility arrives
 * separately, through setUserVisibleHint or a subclass calling setVisible. It then turns into
 * onVisible, which calls lazyLoad, or into onInvisible.
 */
package com.weltafen.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * A page that loads lazily: the pager's user-visible hint makes it visible, and lazyLoad runs
 * each time it becomes visible; subclasses load once isPrepared is set.
 */
public abstract class BaseFragment extends Fragment {
    protected Activity activity;
    protected View rootView;
    protected boolean isVisible;
    protected boolean isPrepared;
    protected boolean isFirstLoad = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        createRootView(inflater, container, savedInstanceState);
        // Binding needs rootView, so createRootView must assign it.
        ButterKnife.bind(this, rootView);
        initView();
        initData();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        setVisible(isVisibleToUser);
    }

    /**
     * The pager sets the hint before it adds the page: the hooks run only once it is attached.
     */
    protected void setVisible(boolean visible) {
        // The flag is recorded even before attach, so a subclass can read it once its views exist.
        isVisible = visible;
        if (!isAdded()) {
            return;
        }
        if (visible) {
            // onVisible runs lazyLoad on every change to visible, not only the first, so a
            // subclass that wants a single load must guard it itself, for instance with
            // isFirstLoad.
            onVisible();
        } else {
            onInvisible();
        }
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {
    }

    protected void initPresenter() {
    }

    protected abstract void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected void initView() {
    }

    protected void initData() {
    }

    protected void lazyLoad() {
    }

    /**
     * Empty by default; a subclass overrides it to handle an intent passed to it.
     */
    public void onNewIntent(Intent intent) {
    }
}
