/*
 * Gives a two-column staggered grid equal gutters: each column's outer edge gets the full space,
 * its inner edge half, and every card the full space below.
 */
package com.weltafen.shoppingguide.page.index.home.util;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Space in dp around the cards of the picked goods' two-column staggered grid.
 */
public class HomePickSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public HomePickSpaceItemDecoration(Context context, int spaceDp) {
        // Converts dp to pixels rounded to nearest: 5 dp at density 1.5 is 7.5 + 0.5, truncated to
        // 8.
        space = (int) (spaceDp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        boolean left = params.getSpanIndex() == 0;
        // The two halves meet between columns, so space 8 gives a middle gap of 4 + 4.
        outRect.left = left ? space : space / 2;
        outRect.right = left ? space / 2 : space;
        outRect.bottom = space;
    }
}
