/*
 * Shows the search page with the name of the hot search entry it was opened with as its text.
 */
package com.weltafen.shoppingguide.page.search;

import com.weltafen.shoppingguide.model.db.Goods_Search_Hot_New;
import com.weltafen.shoppingguide.ui.activity.base.PlainPageActivity;

/**
 * The search page, which this build does not hold: it shows the hot word it was opened with.
 */
public class SearchActivity extends PlainPageActivity {
    /**
     * The three extra keys are public so that callers can fill the intent; only EXTRA_HOT_SEARCH
     * is read here.
     */
    public static final String EXTRA_START_FROM = "intent_search_from";
    public static final String EXTRA_EVENT_SOURCE = "intent_event_source";
    public static final String EXTRA_HOT_SEARCH = "intent_hot_search";

    @Override
    protected String getPageTitle() {
        return "搜索";
    }

    @Override
    protected String getPageText() {
        Goods_Search_Hot_New hotSearch = (Goods_Search_Hot_New) getIntent().getSerializableExtra(EXTRA_HOT_SEARCH);
        // A missing entry, or one with no name, gives an empty text rather than null.
        return hotSearch == null || hotSearch.getName() == null ? "" : hotSearch.getName();
    }
}
