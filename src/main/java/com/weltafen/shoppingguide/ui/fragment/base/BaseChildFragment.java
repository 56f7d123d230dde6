package com.weltafen.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;

/**
 * An index tab: the host shows and hides it, and that makes it visible or not. The host
 * activity is kept statically for the tabs' static helpers.
 */
public abstract class BaseChildFragment extends BaseFragment {
    protected static Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        setVisible(!hidden);
    }
}
