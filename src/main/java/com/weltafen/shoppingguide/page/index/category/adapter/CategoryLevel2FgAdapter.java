/*
 * Pager adapter that makes one CategoryLevel2Fragment per level-1 category for the DummyViewPager
 * beside the tabs. It keeps its own copy of the list. updateCategories swaps the copy, and because
 * getItemPosition always returns POSITION_NONE, every page is rebuilt.
 */
package com.weltafen.shoppingguide.page.index.category.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.weltafen.shoppingguide.page.index.category.CategoryLevel2Fragment;
import com.weltafen.shoppingguide.page.index.category.bean.CategoryLevel1;
import com.weltafen.shoppingguide.page.index.category.widget.vertical.DummyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per level-1 category, each the grid of its sub-categories.
 */
public class CategoryLevel2FgAdapter extends FragmentStatePagerAdapter {
    private final List<CategoryLevel1> categories = new ArrayList<>();
    private final DummyViewPager viewPager;
    private final String fromStat;

    public CategoryLevel2FgAdapter(FragmentManager fm, List<CategoryLevel1> categories, DummyViewPager viewPager, String fromStat) {
        super(fm);
        // A copy, so changes to the caller's list reach the pages only through updateCategories.
        this.categories.addAll(categories);
        this.viewPager = viewPager;
        this.fromStat = fromStat;
    }

    /**
     * Replaces the pages and goes back to the first, as the tabs do.
     */
    public void updateCategories(List<CategoryLevel1> list) {
        categories.clear();
        categories.addAll(list);
        notifyDataSetChanged();
        // Jumps to the first page without animation after the rebuild.
        viewPager.setCurrentItem(0, false);
    }

    @Override
    public Fragment getItem(int position) {
        return CategoryLevel2Fragment.newInstance(categories.get(position), fromStat);
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Marks every existing page as gone on notifyDataSetChanged, so the pager destroys and
        // recreates them. Without it, pages would keep showing the old categories.
        return POSITION_NONE;
    }
}
