/*
 * Ties tab visibility to show and hide. When the host hides or shows the fragment, onHiddenChanged
 * passes that on to BaseFragment.setVisible. That call in turn runs onVisible or onInvisible, and
 * with them the lazy load.
 */
package com.weltafen.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;

/**
 * An index tab: the host shows and hides it, and that makes it visible or not. The host
 * activity is kept statically for the tabs' static helpers while the tabs are attached.
 */
public abstract class BaseChildFragment extends BaseFragment {
    protected static Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This static field hides the inherited instance field of the same name; super.onAttach
        // has already set that one, and this line sets the static one.
        activity = getActivity();
    }

    /** Cleared with the tabs, so that the static field does not keep a destroyed host. */
    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        setVisible(!hidden);
    }
}
