/*
 * A WebView subclass that adds no behaviour; its only constructor takes the Context and
 * AttributeSet pair that layout inflation uses.
 */
package com.weltafen.shoppingguide.page.index.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view of a home web column.
 */
public class ExtendedWebView extends WebView {

    public ExtendedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
