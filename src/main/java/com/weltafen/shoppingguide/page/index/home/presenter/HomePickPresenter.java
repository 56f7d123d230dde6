/*
 * Drives the picked page of the home tab, showing one of two feeds through
 * HomeGoodsListPresenter's paging. requestData sets up a new page view once (adapter, loader,
 * error views, title clicks), then shows the feed named by pushJumpValue. feed is the shared state
 * that every page request reads. Title clicks, later pushes through handlePushJump and requestData
 * all end in showFeed, which restyles both titles and reloads from page one. destroy clears
 * requests, stopping goods requests in flight.
 */
package com.weltafen.shoppingguide.page.index.home.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app558816.R;
import com.weltafen.shoppingguide.network.Api;
import com.weltafen.shoppingguide.page.index.home.HomePickView;
import com.weltafen.shoppingguide.ui.adapter.GoodsListAdapter;
import com.weltafen.shoppingguide.util.net.LoadStateViews;
import com.weltafen.shoppingguide.util.recycler.GoodsPageLoader;

/**
 * The picked page: the "pick" or the "find" feed in a two-column staggered grid; its titles
 * switch the feed, and a push may name the feed to show.
 */
public class HomePickPresenter extends HomeGoodsListPresenter {
    /**
     * Sent as the feed parameter; these two are the only names showFeed accepts.
     */
    private static final String FEED_PICK = "pick";
    private static final String FEED_FIND = "find";

    /** The feed a push named; a pull to refresh clears it. */
    public static String pushJumpValue = "";

    private final HomePickView view;
    /**
     * Starts at pick, so a first load with no named feed shows pick.
     */
    private String feed = FEED_PICK;

    public HomePickPresenter(HomePickView view) {
        this.view = view;
    }

    /** Before the list is set up, requestData reads pushJumpValue instead. */
    public void handlePushJump(String jumpValue) {
        // A name other than pick or find still reloads the current feed's first page.
        if (loader != null) {
            showFeed(jumpValue);
        }
    }

    public void updateCurrentPosition(int position) {
        IndexHomePresenter.showFloatAd(view.getDragFloatView());
        bindFloatButton(view.getRecyclerView(), view.getFloatBtn(), view.getFloatNumBase(), view.getFloatNumCurrent(),
                view.getFloatNumTotal(), view.getFloatToTopBase(), position);
    }

    /** Loads the first page of the feed shown, or of the feed a push named; a new view of the page is set up anew. */
    public void requestData() {
        // Only a new page view is set up; an existing one keeps its loader and listeners.
        if (view.getRecyclerView().getAdapter() == null) {
            GoodsListAdapter adapter = new GoodsListAdapter(GoodsListAdapter.STYLE_GRID);
            view.getRecyclerView().setAdapter(adapter);
            // The lambda reads feed when each page is requested, so switching feed changes every
            // later page.
            loader = new GoodsPageLoader((Fragment) view, adapter, (page, pageSize) -> goodsPage(Api.params(view.getHostActivity(),
                    "home/pick", "feed", feed, "page", page, "page_size", pageSize)), this);
            // The error views are looked up in the background view's parent, so both must sit
            // under that parent.
            View page = (View) view.getHomePickBacView().getParent();
            states = new LoadStateViews(null, page.findViewById(R.id.linear_net_error_reload),
                    (Button) page.findViewById(R.id.btn_net_error_reload), loader::loadFirst);
            view.getRelativeHomeTitlePicked().setOnClickListener(v -> showFeed(FEED_PICK));
            view.getRelativeHomeTitleFind().setOnClickListener(v -> showFeed(FEED_FIND));
        }
        // Even with an empty pushJumpValue this reloads page one, so every requestData call
        // refetches.
        showFeed(pushJumpValue);
    }

    /** Switches to the named feed (any other name keeps the feed shown) and loads its first page. */
    private void showFeed(String name) {
        // The constant comes first, so a null name is ignored instead of throwing.
        if (FEED_PICK.equals(name) || FEED_FIND.equals(name)) {
            feed = name;
        }
        // After showFeed("find"), pick is false: the find title turns dark with its underline
        // visible, and the pick title turns grey with its underline INVISIBLE, still keeping its
        // space.
        boolean pick = FEED_PICK.equals(feed);
        view.getTvHomeTitlePicked().setTextColor(ContextCompat.getColor(view.getHostActivity(), pick ? R.color.color_text_dark : R.color.color_text_grey));
        view.getTvHomeTitleFind().setTextColor(ContextCompat.getColor(view.getHostActivity(), pick ? R.color.color_text_grey : R.color.color_text_dark));
        view.getVHomeTitlePicked().setVisibility(pick ? View.VISIBLE : View.INVISIBLE);
        view.getVHomeTitleFind().setVisibility(pick ? View.INVISIBLE : View.VISIBLE);
        // Scrolled before loadFirst so the new feed starts at the top, not where the old one was
        // scrolled.
        view.getRecyclerView().scrollToPosition(0);
        // Needs loader, which is why handlePushJump checks it first.
        loader.loadFirst();
    }

    @Override
    SwipeToLoadLayout swipeLayout() {
        return view.getSwipeToLoadLayout();
    }

    public void destroy() {
        // Stops only the goods requests subscribed through goodsPage.
        requests.clear();
    }
}
