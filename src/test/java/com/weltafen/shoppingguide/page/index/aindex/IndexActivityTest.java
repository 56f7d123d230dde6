/*
 * Robolectric tests of the index screen's bottom tabs. Clicking a tab must select its view, make
 * getCurrentTab return its position, and leave only that tab's fragment visible; fragments are
 * found by the tag "index_tab_" plus the position. Fragments exist only for tabs that have been
 * opened, as the count of two after a restart shows, and a recreate must bring back both the added
 * fragments and the shown one. The last test opens every tab, closes the activities and expects
 * the static view references kept by the tab fragments to be null.
 */
package com.weltafen.shoppingguide.page.index.aindex;

import android.support.v4.app.Fragment;

import com.dataoke.shoppingguide.app558816.R;
import com.weltafen.shoppingguide.AppTestSupport;
import com.weltafen.shoppingguide.page.index.category.IndexCategoryPro2Fg;
import com.weltafen.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.weltafen.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.weltafen.shoppingguide.page.index.home.IndexHomeNewFragment;
import com.weltafen.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.weltafen.shoppingguide.page.index.personal.IndexPersonalCenterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest extends AppTestSupport {
    /**
     * Position i here must match the activity's tab index and the tag suffix: clicking TAB_IDS[3]
     * makes getCurrentTab return 3 and puts its fragment under index_tab_3.
     */
    private static final int[] TAB_IDS = {R.id.tv_index_tab_home, R.id.tv_index_tab_category, R.id.tv_index_tab_nine,
            R.id.tv_index_tab_ddq, R.id.tv_index_tab_collect, R.id.tv_index_tab_personal};
    /**
     * Parallel to TAB_IDS: TAB_CLASSES[j] is the fragment class expected under tag index_tab_j.
     */
    private static final Class<?>[] TAB_CLASSES = {IndexHomeNewFragment.class, IndexCategoryPro2Fg.class,
            IndexNineNewFragment.class, IndexDdqNewFragment.class, IndexCollectFragment.class, IndexPersonalCenterFragment.class};

    @Test
    public void tappingEachBottomTabShowsThatTabAlone() {
        IndexActivity activity = open(Robolectric.buildActivity(IndexActivity.class));
        for (int i = 0; i < TAB_IDS.length; i++) {
            activity.findViewById(TAB_IDS[i]).performClick();
            // The condition is always true, so this line checks nothing itself; the assertions
            // after it do the checking.
            waitUntil("tab " + i, () -> true);
            assertEquals(i, activity.getCurrentTab());
            assertTrue(activity.findViewById(TAB_IDS[i]).isSelected());
            // Only tabs 0 to i are inspected because later tabs have not been clicked yet and
            // their tags may find no fragment. For i = 2, tabs 0 and 1 must be hidden and tab 2
            // shown.
            for (int j = 0; j <= i; j++) {
                Fragment tab = activity.getSupportFragmentManager().findFragmentByTag("index_tab_" + j);
                assertTrue(TAB_CLASSES[j].isInstance(tab));
                assertEquals("tab " + j + " shown", i == j, tab.isVisible());
            }
        }
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aRestartKeepsTheAddedTabsAndTheShownOne() {
        // The controller is kept so that this same activity can be recreated, which runs the save
        // and restore path.
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class);
        open(controller).findViewById(R.id.tv_index_tab_ddq).performClick();
        waitUntil("the rush-buy tab", () -> true);
        IndexActivity activity = controller.recreate().get();
        waitUntil("the restarted index", () -> true);
        assertEquals(IndexActivity.TAB_DDQ, activity.getCurrentTab());
        long tabs = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getTag() != null && f.getTag().startsWith("index_tab_")).count();
        // Only the home tab, present from the start, and the clicked rush-buy tab should exist;
        // re-adding all tabs or duplicating the restored ones would change this count.
        assertEquals(2, tabs);
        IndexDdqNewFragment ddq = (IndexDdqNewFragment) activity.getSupportFragmentManager().findFragmentByTag("index_tab_3");
        assertTrue(ddq.isVisible());
        // A pager adapter on the restored rush-buy fragment shows that it rebuilt its content
        // after recreation, and was not only re-attached.
        waitUntil("the rush-buy rounds", () -> ddq.getViewpager().getAdapter() != null);
        assertFalse(activity.getSupportFragmentManager().findFragmentByTag("index_tab_0").isVisible());
    }

    @Test
    public void closingTheIndexReleasesWhatTheTabsKeepStatically() throws Exception {
        IndexActivity activity = open(Robolectric.buildActivity(IndexActivity.class));
        for (int id : TAB_IDS) {
            activity.findViewById(id).performClick();
        }
        // Held before closing so that its host reference can still be read after the activity is
        // gone.
        IndexHomeNewFragment home = (IndexHomeNewFragment) activity.getSupportFragmentManager().findFragmentByTag("index_tab_0");
        closeActivities();
        assertNull(home.getHostActivity());
        assertNull(IndexHomeNewFragment.getFloatBtn());
        assertNull(IndexNineNewFragment.getFloatBtnLayout());
        assertNull(IndexDdqNewFragment.getAppBarLayout());
        // tabLayout is a private static field, so it is read by reflection, and get takes null
        // because no instance is needed.
        Field categoryTabs = IndexCategoryPro2Fg.class.getDeclaredField("tabLayout");
        categoryTabs.setAccessible(true);
        assertNull(categoryTabs.get(null));
    }
}
