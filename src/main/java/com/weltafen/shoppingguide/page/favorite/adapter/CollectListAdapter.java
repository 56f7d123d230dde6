/*
 * Favourites adapter on GoodsListAdapter's list style, with its own row layout. It keeps the set
 * of chosen goods for edit mode. setNewData and setEditing empty the set, and toggle changes it
 * and then runs the owner's callback so the owner can redraw its bar. isInvalid decides which rows
 * get the invalid label, judged by end time.
 */
package com.weltafen.shoppingguide.page.favorite.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.dataoke.shoppingguide.app558816.R;
import com.weltafen.shoppingguide.model.GoodsBean;
import com.weltafen.shoppingguide.ui.adapter.GoodsListAdapter;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The favourites as list rows, ended offers marked invalid. In edit mode each row has a
 * checkbox and a tap chooses or drops the row.
 */
public class CollectListAdapter extends GoodsListAdapter {
    /**
     * A set, so GoodsBean's equals/hashCode decide what counts as already chosen, and the
     * iteration order is not the list order.
     */
    private final Set<GoodsBean> chosen = new HashSet<>();
    private final Runnable onChosenChanged;
    private boolean editing;

    public CollectListAdapter(Runnable onChosenChanged) {
        super(STYLE_LIST);
        this.onChosenChanged = onChosenChanged;
    }

    /** An offer whose end time (seconds) has passed. */
    public static boolean isInvalid(GoodsBean goods) {
        // End time is in seconds and the clock in milliseconds, hence the ×1000. For example, an
        // end of 100 s becomes 100000 ms, and the goods are invalid once the clock passes it.
        return goods.getEnd_time() * 1000 < System.currentTimeMillis();
    }

    @Override
    public void setNewData(List<? extends GoodsBean> list) {
        // Drops old choices so the chosen set never holds goods that are no longer listed.
        chosen.clear();
        super.setNewData(list);
    }

    public boolean isEditing() {
        return editing;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
        // Each mode change starts with nothing chosen. The full redraw makes every row's checkbox
        // and tap handler follow the new mode.
        chosen.clear();
        notifyDataSetChanged();
    }

    public Set<GoodsBean> getChosen() {
        return chosen;
    }

    /** Chooses the goods, or drops them all when all are chosen already. */
    public void toggle(List<GoodsBean> goods) {
        // Example: 3 invalid goods with 2 chosen adds all 3; a second tap finds all 3 chosen and
        // removes them. An empty list passes containsAll, so it only refreshes.
        if (chosen.containsAll(goods)) {
            chosen.removeAll(goods);
        } else {
            chosen.addAll(goods);
        }
        notifyDataSetChanged();
        onChosenChanged.run();
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        GoodsBean goods = data.get(position);
        CheckBox box = (CheckBox) holder.itemView.findViewById(R.id.checkbox_collect_goods);
        box.setVisibility(editing ? View.VISIBLE : View.GONE);
        box.setChecked(chosen.contains(goods));
        holder.itemView.findViewById(R.id.tv_collect_goods_invalid).setVisibility(isInvalid(goods) ? View.VISIBLE : View.GONE);
        // Only edit mode sets a tap handler. Otherwise null replaces any handler left on a
        // recycled row.
        holder.itemView.setOnClickListener(editing ? v -> toggle(Collections.singletonList(goods)) : null);
    }
}
