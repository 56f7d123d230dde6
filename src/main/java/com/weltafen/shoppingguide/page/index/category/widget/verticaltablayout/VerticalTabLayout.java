/*
 * Shows a scrollable column of tabs built from a TabAdapter's count, titles and images, keeping
 * one tab checked and centred in view. setTabAdapter builds every tab inside one vertical
 * LinearLayout and checks the first. A click on a tab goes through setTabSelected and then tells
 * every listener whether it was a new selection or a repeat. selectedPosition is the shared state:
 * a click compares against it before setTabSelected replaces it. setTabHeight affects only tabs
 * built afterwards, so it must be called before setTabAdapter.
 */
package com.weltafen.shoppingguide.page.index.category.widget.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical list of checkable tabs, one per adapter entry; exactly one tab is checked.
 */
public class VerticalTabLayout extends ScrollView {
    /**
     * The ScrollView's only direct child, so every tab lives here and a tab's child index equals
     * its adapter position.
     */
    private final LinearLayout tabsContainer;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    /**
     * Height given to each tab as setTabAdapter builds it; it stays WRAP_CONTENT until
     * setTabHeight is called.
     */
    private int tabHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
    /**
     * -1 means no tab is checked, which is still true after an adapter with no entries.
     */
    private int selectedPosition = -1;

    public interface TabAdapter {
        int getCount();

        String getTitle(int position);

        String getImage(int position);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(CheckableFrameLayout tab, int position);

        void onTabReselected(CheckableFrameLayout tab, int position);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.VERTICAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Tabs already built keep the height they were built with.
     */
    public void setTabHeight(int height) {
        tabHeight = height;
    }

    /**
     * Nothing here removes a listener, and a listener added twice is called twice per click.
     */
    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    /**
     * Builds one tab per entry and checks the first.
     */
    public void setTabAdapter(TabAdapter adapter) {
        // Clearing the old tabs and the selection first makes a second call a full rebuild rather
        // than an append.
        tabsContainer.removeAllViews();
        selectedPosition = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Copied to a final local so the anonymous listener can capture it; each tab keeps its
            // own index.
            final int position = i;
            final TabView tab = new TabView(getContext(), adapter.getTitle(i), adapter.getImage(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Computed before setTabSelected, because that call overwrites
                    // selectedPosition and the comparison would then always be true.
                    boolean reselected = position == selectedPosition;
                    setTabSelected(position);
                    // Only clicks notify listeners; calls to setTabSelected from code, including
                    // the initial one below, notify no one.
                    for (OnTabSelectedListener listener : listeners) {
                        if (reselected) {
                            listener.onTabReselected(tab, position);
                        } else {
                            listener.onTabSelected(tab, position);
                        }
                    }
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, tabHeight));
        }
        // Does nothing when the adapter is empty, leaving selectedPosition at -1.
        setTabSelected(0);
    }

    public int getTabCount() {
        return tabsContainer.getChildCount();
    }

    public TabView getTabAt(int position) {
        // The cast holds because setTabAdapter adds only TabView children; an out-of-range
        // position gives null from getChildAt.
        return (TabView) tabsContainer.getChildAt(position);
    }

    /**
     * Checks the tab at the position, unchecks the others and scrolls the tab into view.
     */
    public void setTabSelected(int position) {
        // Any position is out of range when there are no tabs, so nothing changes then.
        if (position < 0 || position >= getTabCount()) {
            return;
        }
        selectedPosition = position;
        for (int i = 0; i < getTabCount(); i++) {
            getTabAt(i).setChecked(i == position);
        }
        View tab = getTabAt(position);
        // Centres the tab: in a 600px-high view, a 100px tab at top 1000 gives 1000 - (600 - 100)
        // / 2 = 750, leaving 250px above and below it. A tab at top 100 gives -150, clamped to 0.
        // Before the first layout, tops and heights are 0, so the target is 0.
        smoothScrollTo(0, Math.max(0, tab.getTop() - (getHeight() - tab.getHeight()) / 2));
    }

    public int getSelectedTabPosition() {
        return selectedPosition;
    }
}
