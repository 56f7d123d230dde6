/*
 * Robolectric tests of NineGatherGoodsListActivity, opened with the intent_title and intent_tag
 * extras that the nine tab's navigation sends. The first test checks that the tag's goods fill the
 * list under its title. The second stops the server so that the first load fails and the error
 * view shows. It then restarts the server, clicks reload, expects the goods to arrive, and checks
 * that the back view finishes the page.
 */
package com.weltafen.shoppingguide.page.index.nine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app558816.R;
import com.weltafen.shoppingguide.AppTestSupport;
import com.weltafen.shoppingguide.ui.adapter.GoodsListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NineGatherGoodsListActivityTest extends AppTestSupport {

    /**
     * The intent names the activity and carries the same two extras the navigation click sends, so
     * the page starts as it does in the app.
     */
    private NineGatherGoodsListActivity open(String title, String tag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NineGatherGoodsListActivity.class)
                .putExtra("intent_title", title).putExtra("intent_tag", tag);
        return open(Robolectric.buildActivity(NineGatherGoodsListActivity.class, intent));
    }

    @Test
    public void listsTheGoodsOfTheTagUnderItsTitle() {
        NineGatherGoodsListActivity activity = open("零食", "snack");
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        // The list fills only after the request answers, so the test waits for any goods before
        // the exact checks.
        waitUntil("the snack goods", () -> list.getAdapter().getItemCount() > 0);
        assertEquals("零食", ((TextView) activity.findViewById(R.id.tv_goods_list_title)).getText().toString());
        GoodsListAdapter adapter = (GoodsListAdapter) list.getAdapter();
        assertEquals(4, adapter.getItemCount());
        assertEquals("辣条零食组合装", adapter.getData().get(0).getTitle());
        // Once the goods are shown, the loading view must be gone and not merely covered.
        assertEquals(View.GONE, activity.findViewById(R.id.linear_loading).getVisibility());
    }

    @Test
    public void failureShowsTheErrorViewAndReloadRecovers() {
        // The shared server is stopped before the page opens, so its very first request fails.
        server.stop();
        NineGatherGoodsListActivity activity = open("日用", "daily");
        View error = activity.findViewById(R.id.linear_net_error_reload);
        waitUntil("the error view", () -> error.getVisibility() == View.VISIBLE);
        // startServer throws a checked exception, which is rethrown as an AssertionError so that
        // the test fails with it as the cause.
        try {
            startServer();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // The reload click sends the request again, this time to the restarted server.
        activity.findViewById(R.id.btn_net_error_reload).performClick();
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        waitUntil("the daily goods", () -> list.getAdapter().getItemCount() == 4);
        // A successful reload hides the error view again.
        assertEquals(View.GONE, error.getVisibility());
        // performClick returns true only when a click listener ran, so this also proves the back
        // view has a listener before the page is checked to be finishing.
        assertTrue(activity.findViewById(R.id.linear_left_back).performClick());
        assertTrue(activity.isFinishing());
    }
}
