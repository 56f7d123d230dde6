/*
 * Maps a scroll offset to a view's alpha over a fixed distance.
 */
package com.weltafen.shoppingguide.util;

import android.content.Context;
import android.view.View;

public class ScrollAlphaUtil {
    private static final int FADE_DISTANCE_DP = 100;

    /**
     * Fades the view in over the first 100 dp of scrolling: transparent at the top, opaque
     * beyond.
     */
    public static void setAlphaByScroll(Context context, int scrollY, int oldScrollY, View view) {
        // At density 2 the distance is 200 px, so a scrollY of 50 gives alpha 0.25, and anything
        // from 200 up gives 1.
        float distance = FADE_DISTANCE_DP * context.getResources().getDisplayMetrics().density;
        view.setAlpha(Math.min(1f, Math.max(0f, scrollY / distance)));
    }
}
