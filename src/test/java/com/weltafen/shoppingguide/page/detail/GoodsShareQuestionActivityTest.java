/*
 * Robolectric test that opens the share-question page from its own newIntent and checks two
 * things: its web view receives the server catalogue's share question passed through
 * HtmlWrapper.wrap, and the second child of the top bar shows the expected title.
 */
package com.weltafen.shoppingguide.page.detail;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app558816.R;
import com.weltafen.shoppingguide.AppTestSupport;
import com.weltafen.shoppingguide.util.html.HtmlWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsShareQuestionActivityTest extends AppTestSupport {

    @Test
    public void showsTheDecodedQuestionUnderItsTitle() {
        GoodsShareQuestionActivity activity = open(Robolectric.buildActivity(GoodsShareQuestionActivity.class,
                GoodsShareQuestionActivity.newIntent(RuntimeEnvironment.getApplication())));
        WebView web = activity.findViewById(R.id.ad_webview_qs);
        // Polls until the web view has had any loadDataWithBaseURL call, so the comparison below
        // never reads a null record.
        waitUntil("the question", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        // The expected text comes from the same catalogue object the server holds under
        // share.question, so the test follows the data instead of repeating it.
        String question = server.catalogue().getAsJsonObject("share").get("question").getAsString();
        assertEquals(HtmlWrapper.wrap(question), shadowOf(web).getLastLoadDataWithBaseURL().data);
        // The title is found by position, child 1 of the top bar; reordering that bar's children
        // breaks this cast or the assertion.
        TextView title = (TextView) ((ViewGroup) activity.findViewById(R.id.top_bar)).getChildAt(1);
        assertEquals("怎么分享?", title.getText().toString());
    }
}
