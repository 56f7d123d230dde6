/*
 * A plain ViewPager subclass with only the attribute-set constructor, so code creates it from a
 * layout.
 */
package com.weltafen.shoppingguide.page.index.category.widget.vertical;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The category pages beside the vertical tabs.
 */
public class DummyViewPager extends ViewPager {

    public DummyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
