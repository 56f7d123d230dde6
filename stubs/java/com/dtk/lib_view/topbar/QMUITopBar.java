// Stand-in for the maker's library: a title bar with a back button and a title.
package com.dtk.lib_view.topbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app558816.R;

/**
 * A title bar: a back button on the left and the title in the middle.
 */
public class QMUITopBar extends RelativeLayout {
    private TextView titleView;

    public QMUITopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageButton addLeftBackImageButton() {
        ImageButton back = new ImageButton(getContext());
        back.setImageResource(R.drawable.icon_norm_back_white);
        back.setColorFilter(Color.DKGRAY);
        back.setBackgroundColor(Color.TRANSPARENT);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(ALIGN_PARENT_LEFT);
        addView(back, params);
        return back;
    }

    public TextView setTitle(String title) {
        if (titleView == null) {
            titleView = new TextView(getContext());
            titleView.setTextColor(Color.BLACK);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            titleView.setGravity(Gravity.CENTER);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            params.addRule(CENTER_IN_PARENT);
            addView(titleView, params);
        }
        titleView.setText(title);
        return titleView;
    }
}
