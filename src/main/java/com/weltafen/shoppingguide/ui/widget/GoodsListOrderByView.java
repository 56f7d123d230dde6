/*
 * Builds a row of equal-width text tabs from a list of names and keeps one selected. setOrders
 * rebuilds the row and selects the given index. A tap reselects locally before reporting the
 * index, so the bar is already right when the listener runs.
 */
package com.weltafen.shoppingguide.ui.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app558816.R;

import java.util.List;

/**
 * The sort bar of a goods list: one tab per order, the chosen one selected; choosing a tab
 * tells the listener its index.
 */
public class GoodsListOrderByView extends LinearLayout {

    public interface OnOrderListener {
        void onOrder(int index);
    }

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOrders(List<String> names, int selected, final OnOrderListener listener) {
        removeAllViews();
        for (int i = 0; i < names.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(names.get(i));
            tab.setGravity(Gravity.CENTER);
            // The colour state list switches each tab's text colour with its selected state.
            tab.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.home_order_text));
            tab.setOnClickListener(v -> {
                select(index);
                listener.onOrder(index);
            });
            // Width 0 with weight 1 shares the row equally: with four names, each tab gets a
            // quarter.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        select(selected);
    }

    /**
     * An index outside the tabs, such as -1, leaves no tab selected.
     */
    private void select(int selected) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == selected);
        }
    }
}
