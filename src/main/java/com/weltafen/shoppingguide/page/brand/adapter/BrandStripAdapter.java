/*
 * Shows a fixed list of brands as items, each with the brand's name and a logo that ImageLoader
 * loads with rounded corners at the radius value passed. The adapter has no method to update its
 * list, so BrandCategoryListPresenterImpl replaces the whole adapter each time new brands arrive.
 */
package com.weltafen.shoppingguide.page.brand.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app558816.R;
import com.dtk.lib_view.imageview.ImageLoader;
import com.weltafen.shoppingguide.page.brand.bean.BrandBean;

import java.util.List;

/**
 * The brand strip of a brand hall page: each brand's logo and name.
 */
public class BrandStripAdapter extends RecyclerView.Adapter<BrandStripAdapter.Holder> {
    /**
     * The caller's list is kept by reference and not copied. Changes made to it show only after a
     * notify call, which this class never makes.
     */
    private final List<BrandBean> brands;

    public BrandStripAdapter(List<BrandBean> brands) {
        this.brands = brands;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brand_strip, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        BrandBean brand = brands.get(position);
        holder.name.setText(brand.getName());
        ImageLoader.loadWithRadius(brand.getLogo(), holder.logo, 24);
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    /**
     * Looks up the logo and name views once, when the item is created, so binding never searches
     * the item's view tree again.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView logo;
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            logo = (ImageView) itemView.findViewById(R.id.img_brand_logo);
            name = (TextView) itemView.findViewById(R.id.tv_brand_name);
        }
    }
}
