/*
 * Adds pixel offsets around each child of a list. The constructor converts the dp space to pixels
 * once, rounding to the nearest pixel, and getItemOffsets chooses the sides from the type. Any
 * other type number adds no offsets.
 */
package com.weltafen.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Space between list items, in dp: 10010 a horizontal strip (space after each item but the
 * last), 10018 a vertical list (space under each item), 10024 a two-column grid (half the space
 * each side of the middle, space under each row; with 0, 5 dp).
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public static final int TYPE_HORIZONTAL = 10010;
    public static final int TYPE_LIST = 10018;
    public static final int TYPE_GRID_TWO = 10024;
    private static final int DEFAULT_GRID_SPACE_DP = 5;

    private final int type;
    private final int space;

    public SpaceItemDecoration(Context context, int type, int spaceDp) {
        this.type = type;
        float density = context.getResources().getDisplayMetrics().density;
        int dp = (type == TYPE_GRID_TWO && spaceDp == 0) ? DEFAULT_GRID_SPACE_DP : spaceDp;
        // For example, 5 dp at density 1.5 gives 7.5, plus 0.5 is 8.0, and the cast keeps 8
        // pixels; the added 0.5 is what rounds to the nearest pixel.
        this.space = (int) (dp * density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // This is -1 while a view is being removed; the horizontal case then still adds right
        // space, and in the grid -1 % 2 is -1, so the view is treated as the right column.
        int position = parent.getChildAdapterPosition(view);
        switch (type) {
            case TYPE_HORIZONTAL:
                // state.getItemCount() is the count for this layout pass, so only the last item
                // goes without right space.
                if (position < state.getItemCount() - 1) {
                    outRect.right = space;
                }
                break;
            case TYPE_LIST:
                outRect.bottom = space;
                break;
            case TYPE_GRID_TWO:
                // Even positions are taken as the left column, which holds while items fill the
                // two columns in order. Both halves round down, so 15 pixels become 7 and 7,
                // making 14 between the columns.
                if (position % 2 == 0) {
                    outRect.right = space / 2;
                } else {
                    outRect.left = space / 2;
                }
                outRect.bottom = space;
                break;
        }
    }
}
