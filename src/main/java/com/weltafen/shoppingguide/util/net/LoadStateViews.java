/*
 * Switches a page between its loading, error and content states by showing or hiding two views,
 * and hooks the error view's reload button to a runnable that the page supplies. Each show method
 * sets both views, so the methods can be called in any order and any number of times.
 */
package com.weltafen.shoppingguide.util.net;

import android.view.View;
import android.widget.Button;

/**
 * A page's loading and error views: loading while a first load runs, the error view with its
 * reload button when a load fails, neither once data is shown.
 */
public class LoadStateViews {
    private final View loading;
    private final View error;

    /** loading may be null for pages without a loading view. */
    public LoadStateViews(View loading, View error, Button reload, final Runnable onReload) {
        this.loading = loading;
        this.error = error;
        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap only runs onReload and leaves the views as they are, so any switch back
                // to loading is up to that runnable.
                onReload.run();
            }
        });
    }

    public void showLoading() {
        error.setVisibility(View.GONE);
        // These null checks let pages without a loading view use the class; error has no such
        // check and must be given.
        if (loading != null) {
            loading.setVisibility(View.VISIBLE);
        }
    }

    public void showContent() {
        error.setVisibility(View.GONE);
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
    }

    public void showError() {
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
        error.setVisibility(View.VISIBLE);
    }
}
