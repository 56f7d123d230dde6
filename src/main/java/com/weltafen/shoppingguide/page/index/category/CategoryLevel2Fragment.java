/*
 * Shows one level-1 category: its name above a grid of level-2 items, each with a name and a
 * picture. newInstance puts the Serializable category and a stat prefix in the arguments.
 * onCreateView reads them back, so a fragment the system recreates shows the same data. It also
 * records a page name for statistics.
 */
package com.weltafen.shoppingguide.page.index.category;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app558816.R;
import com.dtk.lib_view.imageview.ImageLoader;
import com.weltafen.shoppingguide.page.index.category.bean.CategoryLevel1;
import com.weltafen.shoppingguide.util.stat.PageStatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the category tab: the level-1 name over the grid of its sub-categories.
 */
public class CategoryLevel2Fragment extends Fragment {

    public static CategoryLevel2Fragment newInstance(CategoryLevel1 category, String fromStat) {
        Bundle bundle = new Bundle();
        // Stored whole, sub list included, so the category survives in the bundle across
        // recreation.
        bundle.putSerializable("category", category);
        bundle.putString("page_from_stat", fromStat);
        CategoryLevel2Fragment fragment = new CategoryLevel2Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_category_level2, container, false);
        // Relies on newInstance; without arguments, getArguments is null and this throws.
        CategoryLevel1 category = (CategoryLevel1) getArguments().getSerializable("category");
        ((TextView) root.findViewById(R.id.tv_category_level1_name)).setText(category.getName());
        // A category with no sub list gets an empty grid instead of a null list in the adapter.
        List<CategoryLevel1.CategoryLevel2> subs = category.getSub() == null
                ? new ArrayList<CategoryLevel1.CategoryLevel2>() : category.getSub();
        ((GridView) root.findViewById(R.id.grid_category_level2)).setAdapter(new Level2Adapter(subs));
        // The page name is the prefix, an underscore and the category name: "category" and "Shoes"
        // give "category_Shoes", and a missing prefix gives "null_Shoes".
        PageStatUtil.recordPageName(getContext(), getArguments().getString("page_from_stat") + "_" + category.getName());
        return root;
    }

    /**
     * Static, so it holds no reference to the fragment and reads only the list it is given.
     */
    private static class Level2Adapter extends BaseAdapter {
        private final List<CategoryLevel1.CategoryLevel2> subs;

        Level2Adapter(List<CategoryLevel1.CategoryLevel2> subs) {
            this.subs = subs;
        }

        @Override
        public int getCount() {
            return subs.size();
        }

        @Override
        public CategoryLevel1.CategoryLevel2 getItem(int position) {
            return subs.get(position);
        }

        @Override
        public long getItemId(int position) {
            return getItem(position).getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled cell when there is one. Views are looked up on every bind, with
            // no holder.
            View item = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_level2, parent, false);
            ((TextView) item.findViewById(R.id.tv_category_level2_name)).setText(getItem(position).getName());
            // Requested on every bind, so a reused cell asks for the new item's picture.
            ImageLoader.load(getItem(position).getPic(), (ImageView) item.findViewById(R.id.img_category_level2_pic));
            return item;
        }
    }
}
