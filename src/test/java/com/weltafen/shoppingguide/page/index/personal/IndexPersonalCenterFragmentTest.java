/*
 * Robolectric tests of the personal tab of IndexActivity for a signed-in and then a signed-out
 * user. The user is set with login, the tab is shown by clicking it, and each test waits for the
 * text of the login entry before asserting: Alice's name when signed in, 登录/注册 when not. The tests
 * then check the points, the not-signed reminder, the two grids, and where the collect and login
 * clicks lead.
 */
package com.weltafen.shoppingguide.page.index.personal;

import android.widget.TextView;

import com.dataoke.shoppingguide.app558816.R;
import com.weltafen.shoppingguide.AppTestSupport;
import com.weltafen.shoppingguide.page.index.aindex.IndexActivity;
import com.weltafen.shoppingguide.page.personal.login.UserLoginActivity;
import com.weltafen.shoppingguide.ui.widget.MyGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexPersonalCenterFragmentTest extends AppTestSupport {
    /**
     * Set by openSignedIn, and read by showTab and text, so openSignedIn must run before either of
     * them.
     */
    private IndexActivity activity;

    private void showTab() {
        activity.findViewById(R.id.tv_index_tab_personal).performClick();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The token is saved before the activity is built, so the tab's first load already runs as
     * Alice.
     */
    private void openSignedIn() {
        login("token-alice");
        activity = open(Robolectric.buildActivity(IndexActivity.class));
        showTab();
        // Alice's name in the login entry shows that her data has arrived and the points can be
        // checked.
        waitUntil("alice's name", () -> text(R.id.tv_personal_login_register).equals("Alice"));
    }

    @Test
    public void signedInShowsTheUserPointsAndGrids() {
        openSignedIn();
        // The skeleton placeholder must no longer be shown once the data has been laid out.
        assertFalse(shown(activity.findViewById(R.id.skeleton_root)));
        assertEquals("1280", text(R.id.tv_personal_module_point_info_num));
        assertEquals("36.50", text(R.id.tv_personal_module_point_info_estimate_this_month));
        assertEquals("签到领积分", text(R.id.tv_not_sign_remind));
        assertTrue(shown(activity.findViewById(R.id.linear_not_sign_remind)));
        assertEquals(3, ((MyGridView) activity.findViewById(R.id.grid_personal_center_tk_tools)).getAdapter().getCount());
        assertEquals(4, ((MyGridView) activity.findViewById(R.id.grid_personal_center_tools)).getAdapter().getCount());
        assertTrue(shown(activity.findViewById(R.id.linear_personal_center_config_act_base)));
        activity.findViewById(R.id.linear_to_collect).performClick();
        // The collect entry switches to the collect tab of the same activity instead of starting a
        // new page.
        assertEquals(IndexActivity.TAB_COLLECT, activity.getCurrentTab());
    }

    @Test
    public void signedOutShowsTheLoginEntryThatOpensTheLoginPage() {
        openSignedIn();
        // The token is replaced while the activity stays open; the test expects the tab to show as
        // signed out after it is shown again.
        login("");
        // The test leaves for the home tab and comes back so that the personal tab is shown anew
        // under the changed login.
        activity.findViewById(R.id.tv_index_tab_home).performClick();
        showTab();
        waitUntil("the login entry", () -> text(R.id.tv_personal_login_register).equals("登录/注册"));
        assertFalse(shown(activity.findViewById(R.id.linear_personal_point_info)));
        // When signed out, the same text view leads to UserLoginActivity, read back from
        // Robolectric's record of started intents.
        activity.findViewById(R.id.tv_personal_login_register).performClick();
        assertEquals(UserLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
