/*
 * Tests of the favourites tab, the fragment tagged index_tab_4. With a user signed in through
 * login, the list fills from the server; manage mode shows the checkboxes and the invalid and
 * total counts; the invalid and all selectors tick their boxes; and delete empties both the list
 * and the user's favourites stored on the server. A failed load shows an error view that reload
 * clears. When signed out, the tab shows a not-logged-in panel and starts UserLoginActivity, and
 * signing in there brings the favourites back. openTab sets the activity and tab fields read by
 * text and checked, so it must run first.
 */
package com.weltafen.shoppingguide.page.index.favorite;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dataoke.shoppingguide.app558816.R;
import com.google.gson.JsonObject;
import com.weltafen.shoppingguide.AppTestSupport;
import com.weltafen.shoppingguide.page.index.aindex.IndexActivity;
import com.weltafen.shoppingguide.page.personal.login.UserLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexCollectFragmentTest extends AppTestSupport {
    private IndexActivity activity;
    private View tab;

    /**
     * Returns the tab's RecyclerView, which has the id swipe_target inside the fragment's view.
     */
    private RecyclerView openTab() {
        activity = open(Robolectric.buildActivity(IndexActivity.class));
        activity.findViewById(R.id.tv_index_tab_collect).performClick();
        waitUntil("the tab", () -> true);
        tab = activity.getSupportFragmentManager().findFragmentByTag("index_tab_4").getView();
        return tab.findViewById(R.id.swipe_target);
    }

    private String text(int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    private boolean checked(int id) {
        return ((CheckBox) tab.findViewById(id)).isChecked();
    }

    @Test
    public void listsTheFavouritesAndDeletesTheChosenOnTheServer() {
        login("token-alice");
        RecyclerView list = openTab();
        waitUntil("alice's favourites", () -> list.getAdapter().getItemCount() == 4);
        // The select-all bar stays hidden until manage mode is turned on.
        assertFalse(shown(tab.findViewById(R.id.linear_all_base)));
        tab.findViewById(R.id.linear_collect_manage).performClick();
        assertEquals("完成", text(R.id.tv_collect_manage));
        waitUntil("the rows' checkboxes", () -> shown(list.getChildAt(0).findViewById(R.id.checkbox_collect_goods)));
        assertTrue(shown(list.getChildAt(1).findViewById(R.id.tv_collect_goods_invalid))); // g104 has ended
        assertFalse(shown(list.getChildAt(0).findViewById(R.id.tv_collect_goods_invalid)));
        // One of the four favourites is invalid, so the counts are 1 and 4.
        assertEquals("1", text(R.id.tv_collect_invalid_num));
        assertEquals("4", text(R.id.tv_collect_all_num));
        // Choosing the invalid rows ticks only the invalid box; the all box stays clear until all
        // rows are chosen as well.
        tab.findViewById(R.id.linear_invalid_base).performClick();
        assertTrue(checked(R.id.checkbox_collect_invalid));
        assertFalse(checked(R.id.checkbox_collect_all));
        tab.findViewById(R.id.linear_all_base).performClick();
        assertTrue(checked(R.id.checkbox_collect_all));
        // All four rows are chosen, so delete must bring the list to zero items.
        tab.findViewById(R.id.linear_collect_delete).performClick();
        waitUntil("the emptied list", () -> list.getAdapter().getItemCount() == 0);
        // Asks the server for the same token's stored favourites, to prove the delete reached the
        // server and did not only clear the list.
        JsonObject params = new JsonObject();
        params.addProperty("token", "token-alice");
        assertEquals(0, server.user(params).getAsJsonArray("favourites").size());
    }

    @Test
    public void failureShowsTheErrorViewAndReloadRecovers() throws Exception {
        login("token-alice");
        // The user is signed in before the server stops, so the failure comes from loading the
        // favourites and not from the sign-in state.
        server.stop();
        RecyclerView list = openTab();
        waitUntil("the error view", () -> shown(tab.findViewById(R.id.linear_net_error_reload)));
        startServer();
        tab.findViewById(R.id.btn_net_error_reload).performClick();
        waitUntil("alice's favourites", () -> list.getAdapter().getItemCount() == 4);
    }

    @Test
    public void signedOutOpensTheLoginPageWhereSigningInBringsTheUsersFavourites() {
        RecyclerView list = openTab();
        assertTrue(shown(tab.findViewById(R.id.linear_not_login)));
        // Opening the tab while signed out already starts the login page. This call consumes that
        // start, so the next call sees the one from the button.
        assertEquals(UserLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tab.findViewById(R.id.btn_to_login).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), intent.getComponent().getClassName());
        // The login page is built from the intent the tab started, so it gets whatever extras the
        // tab put in it.
        UserLoginActivity login = open(Robolectric.buildActivity(UserLoginActivity.class, intent));
        ((EditText) login.findViewById(R.id.et_user_login_name)).setText("Alice");
        login.findViewById(R.id.btn_user_login).performClick();
        // The login page finishing marks the sign-in as done.
        waitUntil("the login page to finish", login::isFinishing);
        // Switching away and back shows the tab again. The test expects the RecyclerView found
        // before sign-in to be the one that fills, so the tab keeps its view across the switch.
        activity.findViewById(R.id.tv_index_tab_home).performClick();
        activity.findViewById(R.id.tv_index_tab_collect).performClick();
        waitUntil("alice's favourites", () -> list.getAdapter().getItemCount() == 4);
        assertFalse(shown(tab.findViewById(R.id.linear_not_login)));
    }
}
