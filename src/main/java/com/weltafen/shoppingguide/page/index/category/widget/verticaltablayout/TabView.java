/*
 * One tab cell of the vertical tab layout. It is built with a title and an optional image, lays
 * out either the centred title alone or a 20dp image above the title, and starts unchecked. The
 * checked state lives in its own field, and setChecked repaints background, text colour and
 * weight, so toggle and isChecked always match what is drawn.
 */
package com.weltafen.shoppingguide.page.index.category.widget.verticaltablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dtk.lib_view.imageview.ImageLoader;
import com.weltafen.shoppingguide.util.common.StatusBarUtil;

/**
 * A tab of VerticalTabLayout: its title, under its image if it has one, red on white when checked,
 * grey on grey when not.
 */
public class TabView extends CheckableFrameLayout {
    private static final int CHECKED_TEXT = 0xFFE8413C;
    private static final int NORMAL_TEXT = 0xFF666666;
    private static final int NORMAL_BACKGROUND = 0xFFF5F5F5;

    private final TextView titleView;
    /**
     * setChecked does not call super, so this field alone holds the state that isChecked reports.
     */
    private boolean checked;

    public TabView(Context context, String title, String image) {
        super(context);
        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        // With a null or empty image, the title fills the tab and no image view is made.
        if (TextUtils.isEmpty(image)) {
            addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(Gravity.CENTER);
            ImageView imageView = new ImageView(context);
            // A 20dp square, converted to pixels by dip2px.
            column.addView(imageView, StatusBarUtil.dip2px(20.0), StatusBarUtil.dip2px(20.0));
            column.addView(titleView);
            addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            ImageLoader.load(image, imageView);
        }
        // The field is already false; this call paints the unchecked colours.
        setChecked(false);
    }

    public TextView getTitleView() {
        return titleView;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        setBackgroundColor(checked ? Color.WHITE : NORMAL_BACKGROUND);
        titleView.setTextColor(checked ? CHECKED_TEXT : NORMAL_TEXT);
        titleView.setTypeface(checked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
