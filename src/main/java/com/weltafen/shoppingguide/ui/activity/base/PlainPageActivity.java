/*
 * Builds a page from two subclass answers, the title and the text. Both are asked for once during
 * onCreate and set on the shared layout. The back arrow in the title bar finishes the activity.
 */
package com.weltafen.shoppingguide.ui.activity.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app558816.R;

/**
 * A page that the index opens but this build does not hold: a title bar with its title and
 * back, and a line of text.
 */
public abstract class PlainPageActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_page);
        ((TextView) findViewById(R.id.tv_goods_list_title)).setText(getPageTitle());
        ((TextView) findViewById(R.id.tv_plain_page_text)).setText(getPageText());
        findViewById(R.id.linear_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Called from onCreate, so it may read getIntent but not state that a subclass sets after
     * super.onCreate returns.
     */
    protected abstract String getPageTitle();

    protected String getPageText() {
        // The default leaves the text line empty.
        return "";
    }
}
