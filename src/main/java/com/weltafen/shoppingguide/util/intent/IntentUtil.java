/*
 * Starts SearchActivity from the given activity and hands it the start point, the event source and
 * the hot-search entry as intent extras.
 */
package com.weltafen.shoppingguide.util.intent;

import android.app.Activity;
import android.content.Intent;

import com.weltafen.shoppingguide.model.db.Goods_Search_Hot_New;
import com.weltafen.shoppingguide.page.search.SearchActivity;

public class IntentUtil {

    /**
     * Opens the search page with where it was started from, the event source and the hot word
     * that the search box showed.
     */
    public static void startSearch(Activity activity, String startFrom, String eventSource, Goods_Search_Hot_New hotSearch) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra(SearchActivity.EXTRA_START_FROM, startFrom);
        intent.putExtra(SearchActivity.EXTRA_EVENT_SOURCE, eventSource);
        // Putting a Goods_Search_Hot_New into an Intent needs it to be Serializable or Parcelable,
        // the only object kinds that extras accept.
        intent.putExtra(SearchActivity.EXTRA_HOT_SEARCH, hotSearch);
        activity.startActivity(intent);
    }
}
