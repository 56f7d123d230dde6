/*
 * Binds goods to recycled rows. The adapter keeps its own list and fills it through setNewData or
 * addData, each with the matching change notice. Each GoodsViewHolder finds its views once and
 * refills them in bind for whatever item lands in it. The style chosen at construction picks one
 * layout for every row.
 */
package com.weltafen.shoppingguide.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app558816.R;
import com.dtk.lib_base.utinity.NumberUtil;
import com.dtk.lib_view.imageview.ImageLoader;
import com.weltafen.shoppingguide.model.GoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A goods list, as grid cards or list rows: picture, title, price after the coupon, the coupon
 * (when there is one) and the Tmall or Taobao mark.
 */
public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.GoodsViewHolder> {
    public static final int STYLE_GRID = 0;
    public static final int STYLE_LIST = 1;

    protected final List<GoodsBean> data = new ArrayList<>();
    /**
     * There is only one view type, so style applies to all rows and cannot change after
     * construction.
     */
    private final int style;

    public GoodsListAdapter(int style) {
        this.style = style;
    }

    public void setNewData(List<? extends GoodsBean> list) {
        // The elements are copied into data, so later changes to the caller's list do not reach
        // the adapter.
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<? extends GoodsBean> list) {
        int start = data.size();
        data.addAll(list);
        // Only the new rows are announced: with 20 rows and 10 added, rows 20 to 29 are reported
        // as inserted.
        notifyItemRangeInserted(start, list.size());
    }

    public List<GoodsBean> getData() {
        // This is the live list; changes made through it are not announced to the RecyclerView.
        return data;
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = style == STYLE_GRID ? R.layout.item_goods_grid : R.layout.item_goods_list;
        return new GoodsViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class GoodsViewHolder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final TextView title;
        final TextView price;
        final TextView coupon;
        final ImageView channel;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.img_goods_pic);
            title = (TextView) itemView.findViewById(R.id.tv_goods_title);
            price = (TextView) itemView.findViewById(R.id.tv_goods_price);
            coupon = (TextView) itemView.findViewById(R.id.tv_goods_coupon);
            channel = (ImageView) itemView.findViewById(R.id.img_goods_channel);
        }

        public void bind(GoodsBean goods) {
            title.setText(goods.getTitle());
            price.setText("\u00A5" + NumberUtil.formatPrice(goods.getPrice()));
            // Visibility is set on every bind because a recycled row may still show the previous
            // goods' coupon.
            boolean hasCoupon = NumberUtil.toDouble(goods.getQuan_price()) > 0;
            coupon.setVisibility(hasCoupon ? View.VISIBLE : View.GONE);
            // The coupon text is filled even when the view is hidden.
            coupon.setText("券" + NumberUtil.formatPrice(goods.getQuan_price()) + "元");
            // An is_tmall of 1 gets one tag, and every other value gets the other.
            channel.setImageResource(goods.getIs_tmall() == 1 ? R.drawable.view_ic_tmall_tag_long : R.drawable.view_ic_taobao_tag_long);
            ImageLoader.load(goods.getPic(), pic);
        }
    }
}
