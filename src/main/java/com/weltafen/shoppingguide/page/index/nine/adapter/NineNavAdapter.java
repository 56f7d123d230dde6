/*
 * Binds each 9.9 navigation entry to a grid cell with its picture and name. A click opens
 * NineGatherGoodsListActivity only when the entry has a tag, passing its name and tag as extras;
 * the tag is what GatherGoodsPresenter reads to request its goods.
 */
package com.weltafen.shoppingguide.page.index.nine.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app558816.R;
import com.dtk.lib_view.imageview.ImageLoader;
import com.weltafen.shoppingguide.page.index.nine.NineGatherGoodsListActivity;
import com.weltafen.shoppingguide.page.index.nine.bean.NineIndexBean;

import java.util.List;

/**
 * The 9.9 navigation: picture and name; an entry that names a gather tag opens its gather list.
 */
public class NineNavAdapter extends RecyclerView.Adapter<NineNavAdapter.NavViewHolder> {
    private final Activity activity;
    /**
     * Held as given, not copied; changes to the list show only after the adapter is notified.
     */
    private final List<NineIndexBean.NavEntry> entries;

    public NineNavAdapter(Activity activity, List<NineIndexBean.NavEntry> entries) {
        this.activity = activity;
        this.entries = entries;
    }

    @Override
    public NavViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NavViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nine_nav, parent, false));
    }

    @Override
    public void onBindViewHolder(NavViewHolder holder, int position) {
        final NineIndexBean.NavEntry entry = entries.get(position);
        holder.name.setText(entry.getName());
        ImageLoader.load(entry.getPic(), holder.pic);
        // Set on every bind because holders are reused for other positions and must not keep an
        // earlier entry.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty tag makes the click do nothing.
                if (!TextUtils.isEmpty(entry.getTag())) {
                    activity.startActivity(new Intent(activity, NineGatherGoodsListActivity.class)
                            .putExtra("intent_title", entry.getName())
                            .putExtra("intent_tag", entry.getTag()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    /**
     * Looks up the picture and name views once per inflated cell.
     */
    static class NavViewHolder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final TextView name;

        NavViewHolder(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.img_nine_nav_pic);
            name = (TextView) itemView.findViewById(R.id.tv_nine_nav_name);
        }
    }
}
