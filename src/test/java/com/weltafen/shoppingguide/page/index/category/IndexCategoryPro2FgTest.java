package com.weltafen.shoppingguide.page.index.category;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.dataoke.shoppingguide.app558816.R;
import com.weltafen.shoppingguide.AppTestSupport;
import com.weltafen.shoppingguide.page.index.aindex.IndexActivity;
import com.weltafen.shoppingguide.page.index.category.widget.verticaltablayout.VerticalTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class IndexCategoryPro2FgTest extends AppTestSupport {

    private IndexActivity openCategoryTab() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.tv_index_tab_category).performClick();
        return activity;
    }

    @Test
    public void tabsListTheLevel1NamesAndTheFirstPageItsSubCategories() {
        IndexActivity activity = openCategoryTab();
        VerticalTabLayout tabs = activity.findViewById(R.id.tab_layout_category_level1);
        waitUntil("the categories", () -> tabs.getTabCount() == 4);
        assertEquals("女装", tabs.getTabAt(0).getTitleView().getText().toString());
        assertEquals("居家", tabs.getTabAt(3).getTitleView().getText().toString());
        // one level-1 category has an image: the 0.3 / 0.7 split
        assertEquals(0.3f, ((LinearLayout.LayoutParams) tabs.getLayoutParams()).weight, 0.001f);
        GridView grid = activity.findViewById(R.id.grid_category_level2);
        waitUntil("the sub-categories", () -> grid != null && grid.getAdapter() != null);
        assertEquals(4, grid.getAdapter().getCount());

        tabs.getTabAt(2).performClick();
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.vertical_viewpager_category_level1)).getCurrentItem());
        assertEquals(2, tabs.getSelectedTabPosition());
    }

    @Test
    public void withTheServerDownTheErrorViewShowsAndReloadRecovers() throws Exception {
        server.stop();
        IndexActivity activity = openCategoryTab();
        View errorView = categoryView(activity, R.id.linear_net_error_reload);
        waitUntil("the error view", () -> errorView.getVisibility() == View.VISIBLE);
        startServer();
        VerticalTabLayout tabs = activity.findViewById(R.id.tab_layout_category_level1);
        categoryView(activity, R.id.btn_net_error_reload).performClick();
        waitUntil("the categories", () -> tabs.getTabCount() == 4);
        assertEquals(View.GONE, errorView.getVisibility());
    }

    private static View categoryView(IndexActivity activity, int id) {
        return activity.getSupportFragmentManager().findFragmentByTag("index_tab_1").getView().findViewById(id);
    }
}
