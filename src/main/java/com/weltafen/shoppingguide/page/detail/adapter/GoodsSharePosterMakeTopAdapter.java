/*
 * Shows the poster maker's strip of goods pictures. It keeps its own copy of the picture list, and
 * each item shows a rounded picture with a check box that mirrors the bean's selected flag.
 * Tapping an item flips that flag, redraws the item and runs the listener set through
 * setOnSelectionChanged. getSelectedItems collects the chosen beans for the caller.
 */
package com.weltafen.shoppingguide.page.detail.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.dataoke.shoppingguide.app558816.R;
import com.dtk.lib_view.imageview.ImageLoader;
import com.weltafen.shoppingguide.page.detail.bean.GoodsSelectedBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods' pictures at the top of the poster maker; a tap toggles a picture's selection and
 * tells the listener.
 */
public class GoodsSharePosterMakeTopAdapter extends RecyclerView.Adapter<GoodsSharePosterMakeTopAdapter.PicHolder> {
    /**
     * The constructor and setNewData copy elements into this list, but the beans themselves are
     * shared. Selection changes made here are therefore seen by anyone holding the same beans.
     */
    private final List<GoodsSelectedBean> data = new ArrayList<>();
    private Runnable onSelectionChanged;

    public GoodsSharePosterMakeTopAdapter(List<GoodsSelectedBean> data) {
        // A null list gives an empty strip.
        if (data != null) {
            this.data.addAll(data);
        }
    }

    /**
     * This replaces the contents without redrawing, so the strip updates only after
     * refreshSelection or another notify call.
     */
    public void setNewData(List<GoodsSelectedBean> list) {
        data.clear();
        data.addAll(list);
    }

    /** Redraws every picture with its selection mark. */
    public void refreshSelection() {
        notifyDataSetChanged();
    }

    /** The selected pictures, in list order. */
    public ArrayList<GoodsSelectedBean> getSelectedItems() {
        ArrayList<GoodsSelectedBean> selected = new ArrayList<>();
        for (GoodsSelectedBean bean : data) {
            if (bean.isSelected()) {
                selected.add(bean);
            }
        }
        return selected;
    }

    /**
     * This returns the live list and not a copy, so changes to it alter what the adapter shows
     * after a notify call.
     */
    public List<GoodsSelectedBean> getData() {
        return data;
    }

    public void setOnSelectionChanged(Runnable listener) {
        onSelectionChanged = listener;
    }

    @Override
    public PicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PicHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_goods_share_poster_make_top, parent, false));
    }

    @Override
    public void onBindViewHolder(final PicHolder holder, int position) {
        GoodsSelectedBean bean = data.get(position);
        ImageLoader.loadWithRadius(bean.getPicUrl(), holder.pic, 3);
        holder.selected.setChecked(bean.isSelected());
        // The listener captures this position's bean. Rebinding the holder installs a new listener
        // for the new bean.
        holder.itemView.setOnClickListener(v -> {
            bean.setSelected(!bean.isSelected());
            // The holder's current adapter position is used because the bound position can be
            // stale after the list changes.
            notifyItemChanged(holder.getAdapterPosition());
            // The listener runs after the flag flips, so getSelectedItems called inside it already
            // reflects this tap.
            onSelectionChanged.run();
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class PicHolder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final CheckBox selected;

        PicHolder(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.img_goods_pic);
            selected = (CheckBox) itemView.findViewById(R.id.cb_pic_selected);
        }
    }
}
