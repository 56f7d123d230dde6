/*
 * Runs BrandActivity against the test server. pageView finds a pager page's fragment by the tag
 * FragmentPagerAdapter gives it, goodsCount reads that page's list, and each test waits on these
 * until the data it checks has arrived. The tests cover the category tabs and the first page, a
 * second activity leaving the first its own pager, and a page that fails while the server is
 * stopped and then loads after a reload.
 */
package com.weltafen.shoppingguide.page.brand;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app558816.R;
import com.weltafen.shoppingguide.AppTestSupport;
import com.weltafen.shoppingguide.ui.adapter.GoodsListAdapter;
import com.weltafen.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BrandActivityTest extends AppTestSupport {

    private BrandActivity open() {
        // The title extra is the text the first test expects in tv_title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandActivity.class).putExtra("intent_title", "品牌馆");
        return open(Robolectric.buildActivity(BrandActivity.class, intent));
    }

    /** A view of pager page position; null until the page is made. */
    private static <T extends View> T pageView(BrandActivity activity, int position, int id) {
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
        // Returning null instead of throwing lets waitUntil conditions be checked before the page
        // exists.
        return page == null || page.getView() == null ? null : page.getView().findViewById(id);
    }

    private static int goodsCount(BrandActivity activity, int position) {
        RecyclerView list = pageView(activity, position, R.id.swipe_target);
        // 0 stands for both a list not made yet and an adapter not set, so conditions such as > 0
        // simply keep waiting.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void showsTheCategoriesAsTabsAndTheFirstPageListsItsBrandsAndGoods() {
        BrandActivity activity = open();
        CustomTabLayout tabs = activity.findViewById(R.id.custom_smart_text_tab);
        // Four tabs means the category answer has arrived; the text checks below rely on the
        // server's category order.
        waitUntil("the tabs", () -> tabs.getTabCount() == 4);
        assertEquals("品牌馆", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("服饰", tabs.getTabView(0).getText().toString());
        assertEquals("居家", tabs.getTabView(3).getText().toString());
        // By the time the tabs are in, the activity's loading view must be hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.linear_loading).getVisibility());

        waitUntil("the first page's goods", () -> goodsCount(activity, 0) > 0);
        RecyclerView brands = pageView(activity, 0, R.id.recycler_brand_bac);
        // The brand strip may lay out after the goods, so it is waited for separately; 2 is the
        // number of brands the test data gives the first category.
        waitUntil("the brand strip", () -> brands.getChildCount() == 2);
        assertEquals("南风", ((TextView) brands.getChildAt(0).findViewById(R.id.tv_brand_name)).getText().toString());
        RecyclerView list = pageView(activity, 0, R.id.swipe_target);
        GoodsListAdapter goods = (GoodsListAdapter) list.getAdapter();
        // The test data gives the first category 5 goods.
        assertEquals(5, goods.getItemCount());
        assertEquals("法式碎花连衣裙夏季新款", goods.getData().get(0).getTitle());
    }

    @Test
    public void aSecondBrandPageLeavesTheFirstItsOwnPager() {
        BrandActivity first = open();
        // The second activity is opened only for its effect on the first one.
        open();
        // Fails if opening another BrandActivity changed which pager the first one's getViewPager
        // returns.
        assertSame(first.findViewById(R.id.viewpager), first.getViewPager());
    }

    @Test
    public void aPageThatFailsShowsTheErrorViewAndReloadLoadsIt() throws Exception {
        BrandActivity activity = open();
        waitUntil("the first page's goods", () -> goodsCount(activity, 0) > 0);
        // With the server stopped, the second page's first request fails.
        server.stop();
        // Selecting position 1 makes the pager create that page, whose load then fails.
        activity.getViewPager().setCurrentItem(1);
        waitUntil("the error view", () -> shown(pageView(activity, 1, R.id.linear_net_error_reload)));
        // startServer is static and assigns server again, so the class's stopServer stops this new
        // instance.
        startServer();
        pageView(activity, 1, R.id.btn_net_error_reload).performClick();
        // 6 goods is what the test data gives the second category; the brand strip's two brands
        // arrive with them.
        waitUntil("the food goods", () -> goodsCount(activity, 1) == 6);
        RecyclerView brands = pageView(activity, 1, R.id.recycler_brand_bac);
        assertEquals(2, brands.getAdapter().getItemCount());
        assertEquals(View.GONE, pageView(activity, 1, R.id.linear_net_error_reload).getVisibility());
        // performClick returns true only when a click listener is set, so this also checks that
        // the back row has one.
        assertTrue(activity.findViewById(R.id.linear_left_back).performClick());
        assertTrue(activity.isFinishing());
    }
}
