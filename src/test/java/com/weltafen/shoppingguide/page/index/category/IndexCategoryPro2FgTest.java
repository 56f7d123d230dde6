/*
 * Tests of the category tab, the fragment tagged index_tab_1 inside the index screen. They cover
 * the search box, which shows a hot word and opens SearchActivity with that word as an extra; the
 * vertical list of level-1 categories with its 0.3 weight, tab pictures, the sub-category grid and
 * the pager kept in step with the tabs; and the error view shown while the server is stopped,
 * which a reload clears. categoryView limits lookups to this fragment's own view.
 */
package com.weltafen.shoppingguide.page.index.category;

import android.support.v4.view.ViewPager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app558816.R;
import com.weltafen.shoppingguide.AppTestSupport;
import com.weltafen.shoppingguide.model.db.Goods_Search_Hot_New;
import com.weltafen.shoppingguide.page.index.aindex.IndexActivity;
import com.weltafen.shoppingguide.page.index.category.widget.verticaltablayout.VerticalTabLayout;
import com.weltafen.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.weltafen.shoppingguide.page.search.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexCategoryPro2FgTest extends AppTestSupport {

    /**
     * Only opens and clicks the tab without waiting, so each caller waits for the contents it
     * needs.
     */
    private IndexActivity openCategoryTab() {
        IndexActivity activity = open(Robolectric.buildActivity(IndexActivity.class));
        activity.findViewById(R.id.tv_index_tab_category).performClick();
        return activity;
    }

    @Test
    public void theSearchBoxShowsTheAssignedHotWordAndOpensTheSearch() {
        IndexActivity activity = open(Robolectric.buildActivity(IndexActivity.class));
        // The static hot-word list of IndexHomePresenter must be filled before the category tab is
        // first shown, so the test waits here before clicking the tab.
        waitUntil("the hot words", () -> !IndexHomePresenter.hotSearchList.isEmpty());
        activity.findViewById(R.id.tv_index_tab_category).performClick();
        TextView box = (TextView) categoryView(activity, R.id.tv_search_keyword);
        waitUntil("the search word", () -> box.getText().toString().equals("零食大礼包"));
        categoryView(activity, R.id.linear_title_search_bac).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // The hot-word object reaches the search page as a Serializable extra under
        // EXTRA_HOT_SEARCH, and its name must equal the text the box showed.
        assertEquals("零食大礼包", ((Goods_Search_Hot_New) search.getSerializableExtra(SearchActivity.EXTRA_HOT_SEARCH)).getName());
    }

    @Test
    public void tabsListTheLevel1NamesAndTheFirstPageItsSubCategories() {
        IndexActivity activity = openCategoryTab();
        VerticalTabLayout tabs = activity.findViewById(R.id.tab_layout_category_level1);
        // The server's catalogue is expected to give four level-1 categories. The names at
        // positions 0 and 3 pin their order.
        waitUntil("the categories", () -> tabs.getTabCount() == 4);
        assertEquals("女装", tabs.getTabAt(0).getTitleView().getText().toString());
        assertEquals("居家", tabs.getTabAt(3).getTitleView().getText().toString());
        // one level-1 category has an image: the 0.3 / 0.7 split
        assertEquals(0.3f, ((LinearLayout.LayoutParams) tabs.getLayoutParams()).weight, 0.001f);
        // its picture shows above its name; the others show their names alone
        ImageView picture = (ImageView) ((ViewGroup) tabs.getTabAt(0).getChildAt(0)).getChildAt(0);
        // The picture's drawable can be set after the tab is built, so the test polls for it
        // instead of asserting at once.
        waitUntil("the first category's picture", () -> picture.getDrawable() != null);
        // Tab 3 has no picture, so its only child must be the title view itself, with no wrapper.
        assertSame(tabs.getTabAt(3).getTitleView(), tabs.getTabAt(3).getChildAt(0));
        assertEquals(1, tabs.getTabAt(3).getChildCount());
        GridView grid = activity.findViewById(R.id.grid_category_level2);
        // The grid lists the sub-categories of the first level-1 category; four are expected.
        waitUntil("the sub-categories", () -> grid != null && grid.getAdapter() != null);
        assertEquals(4, grid.getAdapter().getCount());

        // A tab click must move the vertical pager to the same page and mark the same tab
        // selected. Position 2 is checked on both sides.
        tabs.getTabAt(2).performClick();
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.vertical_viewpager_category_level1)).getCurrentItem());
        assertEquals(2, tabs.getSelectedTabPosition());
    }

    @Test
    public void withTheServerDownTheErrorViewShowsAndReloadRecovers() throws Exception {
        // Stopping the server before the tab opens makes its first load fail.
        server.stop();
        IndexActivity activity = openCategoryTab();
        View errorView = categoryView(activity, R.id.linear_net_error_reload);
        waitUntil("the error view", () -> errorView.getVisibility() == View.VISIBLE);
        // The server is restarted before the reload click so that the retried request can succeed.
        startServer();
        VerticalTabLayout tabs = activity.findViewById(R.id.tab_layout_category_level1);
        categoryView(activity, R.id.btn_net_error_reload).performClick();
        waitUntil("the categories", () -> tabs.getTabCount() == 4);
        // After a successful reload the error view must be GONE, not merely covered.
        assertEquals(View.GONE, errorView.getVisibility());
    }

    /**
     * The search is limited to the category fragment's view so that a view with the same id in
     * another tab's layout is not found instead. The fragment and its view must already exist, or
     * this throws a NullPointerException.
     */
    private static View categoryView(IndexActivity activity, int id) {
        return activity.getSupportFragmentManager().findFragmentByTag("index_tab_1").getView().findViewById(id);
    }
}
