/*
 * Feeds a personal-centre grid from a list of entries, showing each entry's name and picture in
 * one cell.
 */
package com.weltafen.shoppingguide.page.index.personal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app558816.R;
import com.dtk.lib_view.imageview.ImageLoader;
import com.weltafen.shoppingguide.page.index.personal.bean.PersonalCenterBean;

import java.util.List;

/**
 * A personal-centre grid: each entry's picture over its name.
 */
public class PersonalGridAdapter extends BaseAdapter {
    private final List<PersonalCenterBean.Entry> entries;

    public PersonalGridAdapter(List<PersonalCenterBean.Entry> entries) {
        this.entries = entries;
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public PersonalCenterBean.Entry getItem(int position) {
        return entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled cell when given one, otherwise inflates without attaching; name and
        // picture are set on every call so a reused cell does not keep the previous entry.
        View item = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_personal_grid, parent, false);
        ((TextView) item.findViewById(R.id.tv_personal_grid_name)).setText(getItem(position).getName());
        ImageLoader.load(getItem(position).getPic(), (ImageView) item.findViewById(R.id.img_personal_grid_pic));
        return item;
    }
}
