/*
 * Builds one TextView per page of the pager's adapter inside a horizontal LinearLayout and keeps
 * their style in step with the pager. setViewPager rebuilds the tabs and applies the current page.
 * The shared pageListener restyles the tabs and scrolls on each page change. A tap only calls
 * setCurrentItem, and the style change comes back through the listener.
 */
package com.weltafen.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrolling row of text tabs for a ViewPager: one tab per page title, the current page's tab
 * bold and bright. Tapping a tab moves the pager; moving the pager selects and scrolls to its
 * tab.
 */
public class CustomTabLayout extends HorizontalScrollView {
    private static final int SELECTED_COLOR = Color.WHITE;
    /**
     * White at alpha 0xCC, so unselected tabs look slightly dimmer than the selected one.
     */
    private static final int NORMAL_COLOR = 0xCCFFFFFF;

    private final LinearLayout tabsContainer;
    private ViewPager viewPager;
    /**
     * Sizes are in sp. Set them, and the offset, before setViewPager, because they take effect
     * only at the next updateTabs.
     */
    private float selectedTextSize = 14;
    private float normalTextSize = 14;
    private int scrollOffset;

    private final ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            updateTabs(position);
        }
    };

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabTextSize(float selectedSp, float normalSp) {
        selectedTextSize = selectedSp;
        normalTextSize = normalSp;
    }

    public void setScrollOffset(int offsetPx) {
        scrollOffset = offsetPx;
    }

    public void setViewPager(ViewPager pager) {
        // The listener is taken off the old pager so the tabs never follow two pagers.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        viewPager.addOnPageChangeListener(pageListener);
        tabsContainer.removeAllViews();
        // The pager must already have an adapter. Tabs are made for its count at this moment, so a
        // later change in that count needs another setViewPager call.
        PagerAdapter adapter = pager.getAdapter();
        // 12 dp on each side, converted to pixels for this screen.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        updateTabs(pager.getCurrentItem());
    }

    public int getTabCount() {
        return tabsContainer.getChildCount();
    }

    /**
     * Returns null for a position outside the tabs.
     */
    public TextView getTabView(int position) {
        return (TextView) tabsContainer.getChildAt(position);
    }

    private void updateTabs(int current) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == current;
            tab.setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectedTextSize : normalTextSize);
            tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        // A current index outside the tabs gives null, and then no scroll happens.
        View tab = tabsContainer.getChildAt(current);
        if (tab != null) {
            // Brings the tab's left edge to scrollOffset pixels from the left. A left of 300 with
            // an offset of 100 scrolls to 200, while a left of 50 clamps to 0.
            smoothScrollTo(Math.max(0, tab.getLeft() - scrollOffset), 0);
        }
    }
}
