/*
 * Tests of the home tab, the fragment tagged index_tab_0. They cover the server's category tabs
 * and search word, the pop-up category grid and how the back key closes it, the sign-in entry and
 * message dot for each user, each pager page's goods feed with its error and reload path, the
 * category page's banner and sort orders, and the web column with the float ad. openHome waits
 * until the home pager has an adapter. page finds a pager page's view through the home fragment's
 * child manager by the FragmentPagerAdapter tag. firstTitle returns the first goods title, or
 * null. restartServerAndReload restarts the server and then clicks that page's reload button.
 */
package com.weltafen.shoppingguide.page.index.home;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app558816.R;
import com.weltafen.shoppingguide.AppTestSupport;
import com.weltafen.shoppingguide.page.index.aindex.IndexActivity;
import com.weltafen.shoppingguide.page.personal.login.UserLoginActivity;
import com.weltafen.shoppingguide.ui.adapter.GoodsListAdapter;
import com.weltafen.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexHomeTest extends AppTestSupport {
    private IndexActivity activity;

    private void openHome() {
        activity = open(Robolectric.buildActivity(IndexActivity.class));
        // An adapter on the home pager is the sign that the tabs from the server arrived. Every
        // test starts from this point.
        waitUntil("the home tabs", () -> pager().getAdapter() != null);
    }

    private ViewPager pager() {
        return activity.findViewById(R.id.viewpager);
    }

    private View page(int position) {
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag("index_tab_0");
        // For position 2 the tag is "android:switcher:", then R.id.viewpager, then ":2". If no
        // page has been made at that position, this throws a NullPointerException.
        return home.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position).getView();
    }

    private String firstTitle(View page) {
        GoodsListAdapter adapter = (GoodsListAdapter) ((RecyclerView) page.findViewById(R.id.swipe_target)).getAdapter();
        // Returns null instead of throwing while the list has no adapter or no rows, so waitUntil
        // can keep polling until the wanted title appears.
        return adapter == null || adapter.getItemCount() == 0 ? null : adapter.getData().get(0).getTitle();
    }

    private void restartServerAndReload(View page) {
        try {
            startServer();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        page.findViewById(R.id.btn_net_error_reload).performClick();
    }

    @Test
    public void showsTheServersTabsAndWordAndThePopSelectsAPage() {
        openHome();
        CustomTabLayout tabs = activity.findViewById(R.id.index_home_custom_tab);
        // Five tabs from the server are expected; the pop-up grid below lists the same five.
        assertEquals(5, tabs.getTabCount());
        assertEquals("精选", tabs.getTabView(0).getText().toString());
        assertEquals("省钱攻略", tabs.getTabView(4).getText().toString());
        assertTrue(page(0).findViewById(R.id.tab_bar).isShown());
        TextView word = activity.findViewById(R.id.tv_index_home_search_recommend);
        waitUntil("the assigned word", () -> "零食大礼包".equals(word.getText().toString()));

        activity.findViewById(R.id.linear_index_home_category_pick_open).performClick();
        GridView grid = activity.findViewById(R.id.index_home_grid_pop_category);
        assertEquals(5, grid.getAdapter().getCount());
        assertEquals("美食", grid.getAdapter().getItem(2));
        // Clicking grid position 2 must move the pager to page 2 and clear the static categoryOpen
        // flag, which closes the pop-up.
        grid.performItemClick(null, 2, 2);
        assertEquals(2, pager().getCurrentItem());
        assertFalse(IndexHomeNewFragment.categoryOpen);

        activity.findViewById(R.id.linear_index_home_category_pick_open).performClick();
        assertTrue(IndexHomeNewFragment.categoryOpen);
        // onKeyDown returns true while the pop-up is open, meaning back only closes it and does
        // not finish the index.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(IndexHomeNewFragment.categoryOpen);
        assertFalse(activity.isFinishing());

        // With no user signed in, the sign-in entry starts the login page.
        activity.findViewById(R.id.relative_index_home_sign_base).performClick();
        assertEquals(UserLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signStateAndMessageDotFollowTheSignedInUser() {
        login("token-alice");
        openHome();
        View dot = activity.findViewById(R.id.v_index_home_msg_point);
        waitUntil("alice's unread dot", () -> shown(dot));
        TextView remind = activity.findViewById(R.id.tv_index_home_not_sign_remind);
        waitUntil("alice's remind", () -> "签到领积分".equals(remind.getText().toString()));
        assertFalse(shown(activity.findViewById(R.id.linear_index_home_sign_base)));
        // Switching to another token changes the user. The home tab is left and shown again so
        // that it refreshes for that user.
        login("token-bob");
        activity.findViewById(R.id.tv_index_tab_nine).performClick();
        activity.findViewById(R.id.tv_index_tab_home).performClick();
        waitUntil("bob's signed GIF", () -> shown(activity.findViewById(R.id.linear_index_home_sign_base)));
        // The dot must disappear for the second user, so the state is not simply kept from the
        // first.
        waitUntil("no dot for bob", () -> !shown(dot));
        assertFalse(shown(activity.findViewById(R.id.linear_index_home_not_sign_base)));
    }

    @Test
    public void pickedPageSwitchesFeedsAndReloadsAfterAFailure() {
        openHome();
        View pick = page(0);
        waitUntil("the picked goods", () -> "法式碎花连衣裙夏季新款".equals(firstTitle(pick)));
        // The find header switches the page to a different feed and moves the underline from
        // picked to find.
        pick.findViewById(R.id.relative_home_title_find).performClick();
        waitUntil("the find goods", () -> "高腰阔腿牛仔裤女".equals(firstTitle(pick)));
        assertTrue(shown(pick.findViewById(R.id.v_home_title_find)));
        assertFalse(shown(pick.findViewById(R.id.v_home_title_picked)));

        // The server is stopped before switching back, so the picked feed's request fails and
        // shows the error view.
        server.stop();
        pick.findViewById(R.id.relative_home_title_picked).performClick();
        waitUntil("the error view", () -> shown(pick.findViewById(R.id.linear_net_error_reload)));
        restartServerAndReload(pick);
        waitUntil("the picked goods again", () -> "法式碎花连衣裙夏季新款".equals(firstTitle(pick)));
        assertFalse(shown(pick.findViewById(R.id.linear_net_error_reload)));
    }

    @Test
    public void categoryPageShowsItsBannerAndGoodsInTheChosenOrder() {
        openHome();
        // Page 2 is the food category, the same position the pop-up grid lists as "美食".
        pager().setCurrentItem(2);
        View food = page(2);
        waitUntil("the food goods", () -> "每日坚果大礼包30袋".equals(firstTitle(food)));
        assertEquals(6, ((RecyclerView) food.findViewById(R.id.swipe_target)).getAdapter().getItemCount());
        ViewGroup orders = food.findViewById(R.id.order_view_today_category);
        waitUntil("the orders", () -> orders.getChildCount() == 4);
        // The page's first child is the banner, and its content description must be "零食节".
        assertEquals("零食节", ((ViewGroup) food).getChildAt(0).getContentDescription());
        // The third sort option is expected to put "海苔脆片儿童零食" first and to show itself as
        // selected.
        orders.getChildAt(2).performClick();
        waitUntil("the cheapest first", () -> "海苔脆片儿童零食".equals(firstTitle(food)));
        assertTrue(orders.getChildAt(2).isSelected());

        // With the server stopped, moving to page 3 must end on that page's error view, and a
        // reload then fills it.
        server.stop();
        pager().setCurrentItem(3);
        View digital = page(3);
        waitUntil("the error view", () -> shown(digital.findViewById(R.id.linear_net_error_reload)));
        restartServerAndReload(digital);
        waitUntil("the digital goods", () -> "真无线蓝牙耳机降噪".equals(firstTitle(digital)));
    }

    @Test
    public void strategyOpensTheWebColumnWhichHidesTheFloatAdUntilAGoodsPageShows() {
        openHome();
        View ad = activity.findViewById(R.id.drag_float_view_index_ad);
        // Both the float ad and the strategy entry depend on loaded data, so the test waits for
        // each to be shown before using it.
        waitUntil("the float ad", () -> shown(ad));
        View strategy = activity.findViewById(R.id.linear_index_home_strategy_btn);
        waitUntil("the strategy entry", () -> shown(strategy));
        strategy.performClick();
        // The strategy entry jumps to page 4, the web column, where the float ad must be hidden.
        assertEquals(4, pager().getCurrentItem());
        waitUntil("the ad hidden on the web column", () -> !shown(ad));
        pager().setCurrentItem(3);
        waitUntil("the ad on the digital goods", () -> shown(ad));
        // After the float ad is closed it stays hidden, even on a goods page that would otherwise
        // show it.
        activity.findViewById(R.id.linear_float_close).performClick();
        pager().setCurrentItem(2);
        assertFalse(shown(ad));
    }

    @Test
    public void webColumnShowsItsPageAfterAFailedLoad() {
        openHome();
        server.stop();
        // The server is stopped before the web column is first shown, so its first load fails.
        pager().setCurrentItem(4);
        View column = page(4);
        waitUntil("the error view", () -> shown(column.findViewById(R.id.linear_net_error_reload)));
        restartServerAndReload(column);
        WebView web = column.findViewById(R.id.swipe_target);
        // Robolectric's shadow records the last loadDataWithBaseURL call, and its data must
        // contain the guide's text.
        waitUntil("the guide page", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("先领券"));
        // The loading view must also be hidden once the page has been loaded.
        assertFalse(shown(column.findViewById(R.id.linear_loading)));
    }
}
