/*
 * Wraps a list-style GoodsListAdapter so that a round's goods show as rows. It adds a single
 * empty-state row when a load has arrived with no goods. Until setNewData is first called, the
 * list has no rows, so a round that is still loading never shows the empty item.
 */
package com.weltafen.shoppingguide.page.index.ddq.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app558816.R;
import com.weltafen.shoppingguide.page.index.ddq.adapter.vh.ModulesEmptyVH;
import com.weltafen.shoppingguide.page.index.ddq.bean.DdqNewListBean;
import com.weltafen.shoppingguide.ui.adapter.GoodsListAdapter;

import java.util.List;

/**
 * A round's goods as list rows; once loaded, a round without goods shows the empty item.
 */
public class DdqGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Returned for the single row when the wrapped adapter holds no goods; every goods row is type
     * 0.
     */
    private static final int TYPE_EMPTY = -1;

    private final GoodsListAdapter goods = new GoodsListAdapter(GoodsListAdapter.STYLE_LIST);
    private final Activity activity;
    /**
     * False until the first setNewData, so the empty row appears only after a load, not while
     * loading.
     */
    private boolean loaded;

    public DdqGoodsAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setNewData(List<DdqNewListBean> list) {
        loaded = true;
        goods.setNewData(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // In the empty case only position 0 exists, so one type for every position is enough.
        return goods.getItemCount() == 0 ? TYPE_EMPTY : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            return new ModulesEmptyVH(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_modules_empty, parent, false), activity);
        }
        return goods.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The empty holder has nothing to bind; goods rows bind at the same position, since both
        // adapters count the same rows when goods exist.
        if (holder instanceof GoodsListAdapter.GoodsViewHolder) {
            goods.onBindViewHolder((GoodsListAdapter.GoodsViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // Before any load this gives 0 rows; after a load of 0 goods, 1 row (the empty item);
        // after 12 goods, 12 rows.
        return loaded && goods.getItemCount() == 0 ? 1 : goods.getItemCount();
    }
}
