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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IndexDdqNewFragmentTest extends AppTestSupport {
    private IndexActivity activity;

    private IndexDdqNewFragment openTab() {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.tv_index_tab_ddq).performClick();
        return (IndexDdqNewFragment) activity.getSupportFragmentManager().findFragmentByTag("index_tab_3");
    }

    private static View item(RecyclerView list, int position) {
        waitUntil("item " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The goods list of round page index, once shown. */
    private static RecyclerView roundList(IndexDdqNewFragment tab, int index) {
        String tag = "android:switcher:" + R.id.viewpager + ":" + index;
        waitUntil("page " + index, () -> tab.getChildManager().findFragmentByTag(tag) != null);
        return ((IndexDdqNewListFragment) tab.getChildManager().findFragmentByTag(tag)).getRecyclerGoodsList();
    }

    @Test
    public void showsTheRoundsWithTheCurrentSelectedAndItsGoodsAndAnEmptyRound() {
        IndexDdqNewFragment tab = openTab();
        View current = item(tab.getRecIndicator(), 1);
        assertTrue(current.isSelected());
        assertEquals("10:00", ((TextView) current.findViewById(R.id.tv_ddq_round_time)).getText().toString());
        assertEquals("抢购中", ((TextView) current.findViewById(R.id.tv_ddq_round_status)).getText().toString());
        assertEquals(1, tab.getViewpager().getCurrentItem());
        RecyclerView goods = roundList(tab, 1);
        waitUntil("the 10:00 goods", () -> goods.getAdapter().getItemCount() == 6);
        assertEquals("法式碎花连衣裙夏季新款",
                ((TextView) item(goods, 0).findViewById(R.id.tv_goods_title)).getText().toString());

        item(tab.getRecIndicator(), 3).performClick();
        assertEquals(3, tab.getViewpager().getCurrentItem());
        assertTrue(item(tab.getRecIndicator(), 3).isSelected());
        RecyclerView empty = roundList(tab, 3);
        waitUntil("the empty item", () -> empty.getAdapter().getItemCount() == 1);
        assertTrue(empty.findContainingViewHolder(item(empty, 0)) instanceof ModulesEmptyVH);
    }

    @Test
    public void failureShowsTheErrorViewAndReloadShowsTheRounds() throws Exception {
        server.stop();
        IndexDdqNewFragment tab = openTab();
        waitUntil("the error view", () -> tab.getLinearErrorReload().getVisibility() == View.VISIBLE);
        startServer();
        tab.getBtnErrorReload().performClick();
        waitUntil("the rounds", () -> tab.getRecIndicator().getAdapter() != null);
        assertEquals(View.GONE, tab.getLinearErrorReload().getVisibility());
        assertEquals(4, tab.getRecIndicator().getAdapter().getItemCount());
    }
}
