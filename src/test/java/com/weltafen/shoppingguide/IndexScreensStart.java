package com.weltafen.shoppingguide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app558816.R;
import com.weltafen.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): runs the API stand-in, opens IndexActivity, taps each bottom tab, waits
 * until its data has loaded and writes a screenshot of each tab to target/screens/. Run with
 * mvn test -Pstart, which turns on NATIVE graphics.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class IndexScreensStart extends AppTestSupport {
    private static final int[] TABS = {R.id.tv_index_tab_home, R.id.tv_index_tab_category, R.id.tv_index_tab_nine,
            R.id.tv_index_tab_ddq, R.id.tv_index_tab_collect, R.id.tv_index_tab_personal};
    private static final int[] LOADED = {R.id.index_home_custom_tab, R.id.tab_layout_category_level1,
            R.id.recycler_nine_new_top_navigation, R.id.recycler_indicator, R.id.swipe_target, R.id.skeleton_root};

    @Test
    public void screenshotEachTab() throws Exception {
        login("token-alice");
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int i = 0; i < TABS.length; i++) {
            activity.findViewById(TABS[i]).performClick();
            View tab = activity.getSupportFragmentManager().findFragmentByTag("index_tab_" + i).getView();
            final int index = i;
            waitUntil("tab " + i + " loaded", () -> loaded(index, tab.findViewById(LOADED[index])));
            long settle = System.currentTimeMillis() + 1500;
            waitUntil("pictures", () -> System.currentTimeMillis() > settle);
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(dir, "tab" + i + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static boolean loaded(int tab, View view) {
        if (tab == 5) {
            return view.getVisibility() == View.GONE;
        }
        if (view instanceof RecyclerView) {
            RecyclerView.Adapter adapter = ((RecyclerView) view).getAdapter();
            return adapter != null && adapter.getItemCount() > 0;
        }
        return view instanceof android.view.ViewGroup && ((android.view.ViewGroup) view).getChildCount() > 0
                && ((android.view.ViewGroup) ((android.view.ViewGroup) view).getChildAt(0)).getChildCount() > 0;
    }
}
