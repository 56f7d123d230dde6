package com.weltafen.shoppingguide.page.detail.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.weltafen.shoppingguide.page.detail.bean.GoodsSelectedBean;

import java.util.ArrayList;
import java.util.List;

// SKELETON: filled in the poster job.
public class GoodsSharePosterMakeTopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<GoodsSelectedBean> data = new ArrayList<>();
    private Runnable onSelectionChanged;

    public GoodsSharePosterMakeTopAdapter(List<GoodsSelectedBean> data) {
    }

    public void setNewData(List<GoodsSelectedBean> list) {
    }

    public void refreshSelection() {
    }

    public ArrayList<GoodsSelectedBean> getSelectedItems() {
        return new ArrayList<>();
    }

    public List<GoodsSelectedBean> getData() {
        return data;
    }

    public void setOnSelectionChanged(Runnable listener) {
        onSelectionChanged = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
