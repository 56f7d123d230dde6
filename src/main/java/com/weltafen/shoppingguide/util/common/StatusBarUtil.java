/*
 * Converts sizes with the system display metrics. It also lays a title bar out under a see-through
 * status bar, padding it by the status bar height that getStatusBarHeight looks up.
 */
package com.weltafen.shoppingguide.util.common;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

public class StatusBarUtil {

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // A missing resource gives an id of 0, and the height then falls back to 0.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static int dip2px(double dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
        // which becomes 5.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5);
    }

    /**
     * Lets the page draw under a transparent status bar and pads the title bar by its height.
     */
    public static void setStatusBarPadding(Activity activity, View titleBar, boolean translucent) {
        // When not translucent, or below API 21, neither the window nor the padding changes.
        if (translucent && Build.VERSION.SDK_INT >= 21) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // The height is added to the existing top padding, so a second call pads twice.
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + getStatusBarHeight(),
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        }
    }
}
