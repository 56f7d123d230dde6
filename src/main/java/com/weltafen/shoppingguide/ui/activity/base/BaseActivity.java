/*
 * Adds two hooks that run after every BaseFgActivity hook has finished, so views are already bound
 * when they run.
 */
package com.weltafen.shoppingguide.ui.activity.base;

import android.os.Bundle;

/**
 * A BaseFgActivity with a page tag for statistics, that loads its data once it is set up.
 */
public abstract class BaseActivity extends BaseFgActivity {
    protected String pageTag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTag();
        // loadData follows initTag, so a request made there can already use pageTag.
        loadData();
    }

    protected abstract void initTag();

    protected abstract void loadData();
}
