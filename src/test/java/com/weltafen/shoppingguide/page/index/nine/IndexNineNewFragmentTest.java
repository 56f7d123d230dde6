/*
 * Robolectric tests of the nine tab of IndexActivity. Each test clicks the tab, then uses
 * waitUntil to wait for the data to load before it asserts, because the navigation, the tab strip
 * and the goods pages are filled only once the requests answer. The tests then check the category
 * navigation, the tab strip and the goods list inside the ViewPager of the fragment tagged
 * index_tab_2. They also follow where a navigation click leads and which page a push intent
 * selects.
 */
package com.weltafen.shoppingguide.page.index.nine;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.dataoke.shoppingguide.app558816.R;
import com.dtk.lib_base.entity.IntentDataBean;
import com.weltafen.shoppingguide.AppTestSupport;
import com.weltafen.shoppingguide.page.index.aindex.IndexActivity;
import com.weltafen.shoppingguide.ui.adapter.GoodsListAdapter;
import com.weltafen.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexNineNewFragmentTest extends AppTestSupport {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own controller.
     * aPushSelectsThePageOfItsCategory keeps this controller so that it can send its push to the
     * activity it opened.
     */
    private final ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class);

    /**
     * The nine tab's fragment has no view until its tab has been shown, so ninePager only works
     * after this click.
     */
    private IndexActivity openNineTab() {
        IndexActivity activity = open(controller);
        activity.findViewById(R.id.tv_index_tab_nine).performClick();
        return activity;
    }

    @Test
    public void showsTheNavigationAndOneGoodsPagePerCategory() {
        IndexActivity activity = openNineTab();
        RecyclerView navigation = activity.findViewById(R.id.recycler_nine_new_top_navigation);
        // The adapter alone is not enough, because it can be set before it holds anything. Three
        // child rows mean all three entries are bound.
        waitUntil("the navigation", () -> navigation.getAdapter() != null && navigation.getChildCount() == 3);
        CustomTabLayout tabs = activity.findViewById(R.id.custom_smart_text_tab);
        assertEquals(3, tabs.getTabCount());
        assertEquals("食品", tabs.getTabView(0).getText().toString());
        ViewPager pager = ninePager(activity);
        // The page's list is found through the pager only after its adapter is set, so the wait
        // checks for null before it counts the goods.
        waitUntil("the food goods", () -> pageList(pager) != null && pageList(pager).getAdapter().getItemCount() == 3);
        assertEquals("辣条零食组合装", ((GoodsListAdapter) pageList(pager).getAdapter()).getData().get(0).getTitle());

        // Clicking the first entry starts NineGatherGoodsListActivity with the entry's title and
        // tag as the intent_title and intent_tag extras.
        navigation.getChildAt(0).performClick();
        // Robolectric records the started intent instead of launching the activity, so its
        // component and extras can be read back here.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(NineGatherGoodsListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("零食", started.getStringExtra("intent_title"));
        assertEquals("snack", started.getStringExtra("intent_tag"));
    }

    @Test
    public void aPushSelectsThePageOfItsCategory() {
        IndexActivity activity = openNineTab();
        ViewPager pager = ninePager(activity);
        IntentDataBean bean = new IntentDataBean();
        // The url carries the page number as text and counts from 1: "3" selects current item 2 in
        // the assertion below.
        bean.setUrl("3");
        Intent push = new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean);
        // The push is sent only after the pager has an adapter, so there are pages for it to
        // select.
        waitUntil("the pages", () -> pager.getAdapter() != null);
        // newIntent delivers the push to the running activity through onNewIntent, as it would
        // reach an activity that is already open.
        controller.newIntent(push);
        assertEquals(2, pager.getCurrentItem());
    }

    private static ViewPager ninePager(IndexActivity activity) {
        // getView is null until the fragment has created its view, so callers must show the nine
        // tab first.
        return activity.getSupportFragmentManager().findFragmentByTag("index_tab_2").getView().findViewById(R.id.viewpager);
    }

    private static RecyclerView pageList(ViewPager pager) {
        // ViewPager keeps more than one page, and findViewById returns the first swipe_target it
        // meets among them.
        return pager.findViewById(R.id.swipe_target);
    }
}
