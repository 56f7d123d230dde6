/*
 * Tests of the rush-buy tab, the fragment tagged index_tab_3. They cover its row of round
 * indicators, the pager that holds one page per round, each page's goods list, the single empty
 * item for a round without goods, and the error-and-reload path. openTab keeps the activity in a
 * field. roundList finds a round's page through the tab's child fragment manager by the tag
 * FragmentPagerAdapter gives its pages. item waits until a list position has a bound view holder
 * before returning that holder's view.
 */
package com.weltafen.shoppingguide.page.index.ddq;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app558816.R;
import com.weltafen.shoppingguide.AppTestSupport;
import com.weltafen.shoppingguide.page.index.aindex.IndexActivity;
import com.weltafen.shoppingguide.page.index.ddq.adapter.vh.ModulesEmptyVH;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IndexDdqNewFragmentTest extends AppTestSupport {
    private IndexActivity activity;

    private IndexDdqNewFragment openTab() {
        activity = open(Robolectric.buildActivity(IndexActivity.class));
        activity.findViewById(R.id.tv_index_tab_ddq).performClick();
        return (IndexDdqNewFragment) activity.getSupportFragmentManager().findFragmentByTag("index_tab_3");
    }

    /**
     * A position that is never laid out gets no view holder, so asking for one keeps waitUntil
     * polling until it gives up.
     */
    private static View item(RecyclerView list, int position) {
        waitUntil("item " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The goods list of round page index, once shown. */
    private static RecyclerView roundList(IndexDdqNewFragment tab, int index) {
        // For index 2 the tag is "android:switcher:", then the value of R.id.viewpager, then ":2".
        String tag = "android:switcher:" + R.id.viewpager + ":" + index;
        waitUntil("page " + index, () -> tab.getChildManager().findFragmentByTag(tag) != null);
        return ((IndexDdqNewListFragment) tab.getChildManager().findFragmentByTag(tag)).getRecyclerGoodsList();
    }

    /** The current round is the third: the pager drops round 0's page, whose answer must not reach its views. */
    @Test
    public void showsTheRoundsWithTheCurrentSelectedAndItsGoodsAndAnEmptyRound() {
        List<Throwable> thrown = new ArrayList<>();
        // RxJava errors sent to the global plugin handler are collected in this list instead of
        // being raised. The last assertion requires the list to stay empty.
        RxJavaPlugins.setErrorHandler(thrown::add);
        IndexDdqNewFragment tab = openTab();
        // Round position 2 is expected to be the current one: selected, at 15:00, with the
        // in-progress status text.
        View current = item(tab.getRecIndicator(), 2);
        assertTrue(current.isSelected());
        assertEquals("15:00", ((TextView) current.findViewById(R.id.tv_ddq_round_time)).getText().toString());
        assertEquals("抢购中", ((TextView) current.findViewById(R.id.tv_ddq_round_status)).getText().toString());
        // The pager opens on the current round instead of page 0.
        assertEquals(2, tab.getViewpager().getCurrentItem());
        RecyclerView goods = roundList(tab, 2);
        waitUntil("the 15:00 goods", () -> goods.getAdapter().getItemCount() == 4);
        assertEquals("手撕面包整箱早餐",
                ((TextView) item(goods, 0).findViewById(R.id.tv_goods_title)).getText().toString());

        item(tab.getRecIndicator(), 4).performClick();
        assertEquals(4, tab.getViewpager().getCurrentItem());
        assertTrue(item(tab.getRecIndicator(), 4).isSelected());
        RecyclerView empty = roundList(tab, 4);
        // A round with no goods must show exactly one item, and it must be a ModulesEmptyVH.
        waitUntil("the empty item", () -> empty.getAdapter().getItemCount() == 1);
        assertTrue(empty.findContainingViewHolder(item(empty, 0)) instanceof ModulesEmptyVH);
        // Going back to page 0 makes the pager build that page again. Waiting for five goods
        // confirms that the new page fills.
        tab.getViewpager().setCurrentItem(0);
        RecyclerView first = roundList(tab, 0);
        waitUntil("the 08:00 goods", () -> first.getAdapter() != null && first.getAdapter().getItemCount() == 5);
        // Comparing with an empty list prints any collected errors in the failure message.
        assertEquals("thrown on the main thread", Collections.emptyList(), thrown);
    }

    @Test
    public void failureShowsTheErrorViewAndReloadShowsTheRounds() throws Exception {
        // The server is stopped before the tab opens, so the first request for rounds fails.
        server.stop();
        IndexDdqNewFragment tab = openTab();
        waitUntil("the error view", () -> tab.getLinearErrorReload().getVisibility() == View.VISIBLE);
        startServer();
        tab.getBtnErrorReload().performClick();
        waitUntil("the rounds", () -> tab.getRecIndicator().getAdapter() != null);
        assertEquals(View.GONE, tab.getLinearErrorReload().getVisibility());
        // After the reload all five rounds are listed, the same positions 0 to 4 used in the test
        // above.
        assertEquals(5, tab.getRecIndicator().getAdapter().getItemCount());
    }
}
