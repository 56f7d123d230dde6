/*
 * Takes screenshots of the main screens. Each test opens activities through AppTestSupport.open,
 * waits on a loaded condition for each screen, then draws the window to a PNG. TABS and LOADED are
 * parallel arrays: for index i, the tab button is clicked, the fragment tagged "index_tab_" + i is
 * found, and the view LOADED[i] inside it shows when that tab has data. The second test builds its
 * intents by hand and takes the poster's goods from the server's catalogue.
 */
package com.weltafen.shoppingguide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.dataoke.shoppingguide.app558816.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.weltafen.shoppingguide.page.brand.BrandActivity;
import com.weltafen.shoppingguide.page.detail.GoodsSharePosterMakeActivity;
import com.weltafen.shoppingguide.page.detail.GoodsShareQuestionActivity;
import com.weltafen.shoppingguide.page.detail.bean.GoodsShareBean;
import com.weltafen.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): runs the API stand-in, opens IndexActivity, taps each bottom tab, waits
 * until its data has loaded and writes a screenshot of each tab to target/screens/, then opens the
 * brand hall, the poster maker (for the catalogue's first goods) and the share-question page by their
 * intents and screenshots each once loaded. Run with mvn test -Pstart, which turns on NATIVE graphics.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class IndexScreensStart extends AppTestSupport {
    /**
     * Order matters: index i here must match the fragment tag "index_tab_" + i and LOADED[i].
     */
    private static final int[] TABS = {R.id.tv_index_tab_home, R.id.tv_index_tab_category, R.id.tv_index_tab_nine,
            R.id.tv_index_tab_ddq, R.id.tv_index_tab_collect, R.id.tv_index_tab_personal};
    /**
     * Each id is judged by loaded: a RecyclerView counts once it has items, a ViewGroup once its
     * first child has children, and the view at index 5 once it is gone.
     */
    private static final int[] LOADED = {R.id.index_home_custom_tab, R.id.tab_layout_category_level1,
            R.id.recycler_nine_new_top_navigation, R.id.recycler_indicator, R.id.swipe_target, R.id.skeleton_root};

    @Test
    public void screenshotEachTab() throws Exception {
        // The token has to be saved before open, because the activity is fully set up inside open.
        login("token-alice");
        IndexActivity activity = open(Robolectric.buildActivity(IndexActivity.class));
        for (int i = 0; i < TABS.length; i++) {
            activity.findViewById(TABS[i]).performClick();
            // The fragment is looked up straight after the click, so the click must already have
            // added it. Its view is captured once and reused by the condition.
            View tab = activity.getSupportFragmentManager().findFragmentByTag("index_tab_" + i).getView();
            final int index = i;
            // index is a final copy of i so the lambda can use it.
            waitUntil("tab " + i + " loaded", () -> loaded(index, tab.findViewById(LOADED[index])));
            screenshot(activity, "tab" + i);
        }
    }

    @Test
    public void screenshotTheBrandHallThePosterAndTheQuestion() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        BrandActivity brand = open(Robolectric.buildActivity(BrandActivity.class,
                new Intent(app, BrandActivity.class).putExtra("intent_title", "品牌馆")));
        waitUntil("the brand hall", () -> {
            // FragmentPagerAdapter tags its pages "android:switcher:" + pager id + ":" + position,
            // so this finds the pager's first page once it has been made.
            Fragment page = brand.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
            return page != null && page.getView() != null && loaded(0, page.getView().findViewById(R.id.swipe_target));
        });
        screenshot(brand, "brand");

        // deepCopy keeps the shared catalogue unchanged by the fields added below.
        JsonObject goods = server.catalogue().getAsJsonArray("goods").get(0).getAsJsonObject().deepCopy();
        // The catalogue's field names differ from the ones used for GoodsShareBean elsewhere, so
        // the pictures and end time are copied under those names, and a price label is added.
        goods.add("pic_list", goods.get("pics"));
        goods.add("goods_end_time", goods.get("end_time"));
        goods.addProperty("goods_price_text", "券后");
        // The catalogue writes "{base}" in its URLs; replacing it with the server's address makes
        // the pictures load from the running server.
        GoodsShareBean bean = new Gson().fromJson(goods.toString().replace("{base}", server.baseUrl()), GoodsShareBean.class);
        GoodsSharePosterMakeActivity poster = open(Robolectric.buildActivity(GoodsSharePosterMakeActivity.class,
                GoodsSharePosterMakeActivity.newIntent(app, bean)));
        // The null check covers the time before the poster's views exist. The wait ends once the
        // first picture has a drawable and the QR view holds a BitmapDrawable.
        waitUntil("the poster", () -> poster.findViewById(R.id.poster_pic_1) != null
                && ((ImageView) poster.findViewById(R.id.poster_pic_1)).getDrawable() != null
                && ((ImageView) poster.findViewById(R.id.img_qr_share)).getDrawable() instanceof BitmapDrawable);
        screenshot(poster, "poster");

        GoodsShareQuestionActivity question = open(Robolectric.buildActivity(GoodsShareQuestionActivity.class,
                GoodsShareQuestionActivity.newIntent(app)));
        // The page counts as loaded once its WebView has been given HTML through
        // loadDataWithBaseURL, which Robolectric records instead of rendering.
        waitUntil("the question", () -> shadowOf((android.webkit.WebView) question.findViewById(R.id.ad_webview_qs))
                .getLastLoadDataWithBaseURL() != null);
        screenshot(question, "question");
    }

    /** Waits 1.5 s for pictures, then draws the activity's window to target/screens/NAME.png. */
    private static void screenshot(Activity activity, String name) throws Exception {
        long settle = System.currentTimeMillis() + 1500;
        // waitUntil keeps the main looper running for the 1.5 s so picture callbacks are
        // delivered; a plain sleep would not run them.
        waitUntil("pictures", () -> System.currentTimeMillis() > settle);
        View root = activity.getWindow().getDecorView();
        // The decor view must have been laid out, since a width or height of 0 makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless and ignores the quality argument; 100 is passed only because the
            // method requires one.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static boolean loaded(int tab, View view) {
        // The last tab counts as loaded once its skeleton view has gone.
        if (tab == 5) {
            return view.getVisibility() == View.GONE;
        }
        if (view instanceof RecyclerView) {
            RecyclerView.Adapter adapter = ((RecyclerView) view).getAdapter();
            return adapter != null && adapter.getItemCount() > 0;
        }
        // Otherwise the view needs a first child that itself has children, as in view, then child
        // 0, then at least one grandchild. A first child that is not a ViewGroup throws
        // ClassCastException.
        return view instanceof android.view.ViewGroup && ((android.view.ViewGroup) view).getChildCount() > 0
                && ((android.view.ViewGroup) ((android.view.ViewGroup) view).getChildAt(0)).getChildCount() > 0;
    }
}
