/*
 * Gives VerticalTabLayout the tab count and each tab's title and image from the level-1 category
 * list.
 */
package com.weltafen.shoppingguide.page.index.category.adapter;

import android.content.Context;

import com.weltafen.shoppingguide.page.index.category.bean.CategoryLevel1;
import com.weltafen.shoppingguide.page.index.category.widget.verticaltablayout.VerticalTabLayout;

import java.util.List;

/**
 * The level-1 category names, with their images where they have one, as vertical tabs.
 */
public class CategoryTabAdapter implements VerticalTabLayout.TabAdapter {
    private final List<CategoryLevel1> categories;

    public CategoryTabAdapter(Context context, List<CategoryLevel1> categories) {
        // Holds the caller's list itself, not a copy, so later changes show at the next read.
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public String getTitle(int position) {
        return categories.get(position).getName();
    }

    @Override
    public String getImage(int position) {
        // May be null or empty; TabView then lays out the title alone.
        return categories.get(position).getImage();
    }
}
