/*
 * Listens to one RecyclerView's scrolling. onScrolled reads the last visible position from the
 * layout manager, passes it to the button's counter, and asks the listener for more when nearEnd
 * says the end is close. onScrollStateChanged switches between the counter and the top label. The
 * total shown comes from setTotal, which the page calls as data arrives, and it reads 0 until
 * then. nearEnd and lastVisiblePosition are static so that GoodsPageLoader can use the same end
 * test.
 */
package com.weltafen.shoppingguide.util.recycler;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

/**
 * A goods list's float button and paging. While the list scrolls the button shows the position
 * of the last visible goods over the list's total; at rest it shows "top", and a tap goes back
 * to the top. It shows once the list is past its first screen. Near the end of the loaded goods
 * it asks for the next page.
 */
public class ListScrollHelper extends RecyclerView.OnScrollListener {
    /**
     * Positions above 6 count as past the first screen, so the button appears from the 7th visible
     * goods.
     */
    private static final int SHOW_AFTER = 6;
    /**
     * A next page is asked for once the last visible position reaches the item count minus 3.
     */
    private static final int LOAD_AHEAD = 3;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private final RecyclerView list;
    private final View button;
    private final View numBase;
    private final TextView current;
    private final TextView total;
    private final View toTop;
    private final OnLoadMoreListener loadMore;
    private int totalCount;

    public ListScrollHelper(RecyclerView list, View button, View numBase, TextView current, TextView total,
                            View toTop, OnLoadMoreListener loadMore) {
        this.button = button;
        this.numBase = numBase;
        this.current = current;
        this.total = total;
        this.toTop = toTop;
        this.loadMore = loadMore;
        this.list = list;
        list.addOnScrollListener(this);
        bindButton();
    }

    /**
     * Makes a tap on the button bring this list back to the top; pages that share one button
     * call it again when they are shown.
     */
    public void bindButton() {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.scrollToPosition(0);
                // A jump to position 0 may not reach onScrolled, so the counter is set to 1 here,
                // which also hides the button because 1 is not above 6.
                updateCurrentPosition(1);
            }
        });
    }

    public void setTotal(int totalCount) {
        this.totalCount = totalCount;
    }

    /** position: the 1-based place of the last visible goods. */
    public void updateCurrentPosition(int position) {
        button.setVisibility(position > SHOW_AFTER ? View.VISIBLE : View.GONE);
        current.setText(String.valueOf(position));
        total.setText("/" + totalCount);
    }

    @Override
    public void onScrolled(RecyclerView list, int dx, int dy) {
        int last = lastVisiblePosition(list.getLayoutManager());
        // lastVisiblePosition is 0-based and gives -1 when nothing shows, so position 9 is shown
        // as 10 and -1 as 0.
        updateCurrentPosition(last + 1);
        // This runs on every scroll step near the end, so one page can trigger many calls; the
        // listener must ignore repeats, as GoodsPageLoader's loading flag does.
        if (loadMore != null && nearEnd(list, dy)) {
            loadMore.onLoadMore();
        }
    }

    /** Whether the list, scrolling down, shows one of its last goods. */
    public static boolean nearEnd(RecyclerView list, int dy) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // For example, with 20 items, positions 17 and above count, so the 18th goods becoming
        // visible triggers a load; dy > 0 keeps upward scrolls from loading.
        return adapter != null && dy > 0
                && lastVisiblePosition(list.getLayoutManager()) >= adapter.getItemCount() - LOAD_AHEAD;
    }

    @Override
    public void onScrollStateChanged(RecyclerView list, int newState) {
        // Dragging and settling both count as scrolling; only the idle state shows the top label.
        boolean scrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
        numBase.setVisibility(scrolling ? View.VISIBLE : View.GONE);
        toTop.setVisibility(scrolling ? View.GONE : View.VISIBLE);
    }

    public static int lastVisiblePosition(RecyclerView.LayoutManager manager) {
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            int last = -1;
            // Each staggered column reports its own last visible position, so the largest is
            // taken; passing null lets the manager allocate the array.
            for (int position : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        // Other layout managers give -1, which shows as 0 and counts as near the end only when the
        // adapter holds 2 or fewer items.
        return -1;
    }
}
