/*
 * Keeps one goods list's paging state and sends its requests. loadFirst and loadNext both go
 * through load, which sends the request through Api.call with the owner. On an answer, load stores
 * the page number and the total, replaces or appends the adapter's goods, and tells the callback.
 * The loading flag stops loadNext from starting a second request while one is out, and loadNext
 * compares the adapter's count with the last total to stop at the end. pageOn reuses
 * ListScrollHelper's end test for lists that have no float button.
 */
package com.weltafen.shoppingguide.util.recycler;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.weltafen.shoppingguide.model.GoodsBean;
import com.weltafen.shoppingguide.model.GoodsPageBean;
import com.weltafen.shoppingguide.network.Api;
import com.weltafen.shoppingguide.network.BaseResponse;
import com.weltafen.shoppingguide.ui.adapter.GoodsListAdapter;

import io.reactivex.Observable;

/**
 * Loads a goods list a page at a time into its adapter: page 1 replaces the goods, later pages
 * add to them, and a next page is asked for only while fewer goods are shown than the total.
 * The list of a pager page drops the answers that come once the page's view is gone.
 */
public class GoodsPageLoader {
    public static final int PAGE_SIZE = 10;

    public interface PageRequest {
        /**
         * page and pageSize are sent as decimal strings, for example "2" and "10".
         */
        Observable<BaseResponse<GoodsPageBean<GoodsBean>>> request(String page, String pageSize);
    }

    public interface Callback {
        void onPageLoaded(int page, int total);

        void onPageFailed(int page);
    }

    private final Fragment owner;
    private final GoodsListAdapter adapter;
    private final PageRequest request;
    private final Callback callback;
    /**
     * Holds the last page that answered, not the page being asked for. It changes only on success,
     * so if page 3 fails, the next loadNext asks for page 3 again.
     */
    private int page;
    /**
     * Starts at 0, so loadNext does nothing until a first load has answered.
     */
    private int total;
    private boolean loading;

    /** owner: the pager page that shows the list, null for an activity's list. */
    public GoodsPageLoader(Fragment owner, GoodsListAdapter adapter, PageRequest request, Callback callback) {
        this.owner = owner;
        this.adapter = adapter;
        this.request = request;
        this.callback = callback;
    }

    public void loadFirst() {
        // Always asks for page 1 whatever was loaded before, and does not check the loading flag.
        load(1);
    }

    /** Asks for the next page as the list nears its end, for lists without a float button. */
    public void pageOn(RecyclerView list) {
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recycler, int dx, int dy) {
                if (ListScrollHelper.nearEnd(recycler, dy)) {
                    loadNext();
                }
            }
        });
    }

    public void loadNext() {
        // For example, with 10 goods shown and a total of 25, page 2 is asked for; at 25 of 25,
        // nothing is.
        if (!loading && adapter.getItemCount() < total) {
            load(page + 1);
        }
    }

    private void load(final int requestPage) {
        loading = true;
        Api.call(owner, request.request(String.valueOf(requestPage), String.valueOf(PAGE_SIZE)),
                data -> {
                    // Both the answer and the error clear the flag; otherwise one failure would
                    // block every later page.
                    loading = false;
                    page = requestPage;
                    // The total is read from every answer, so a total that changes between pages
                    // moves the point where paging stops.
                    total = data.getTotal();
                    if (requestPage == 1) {
                        adapter.setNewData(data.getList());
                    } else {
                        adapter.addData(data.getList());
                    }
                    callback.onPageLoaded(requestPage, total);
                },
                error -> {
                    loading = false;
                    callback.onPageFailed(requestPage);
                });
    }
}
