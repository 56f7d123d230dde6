// Stand-in for the maker's library: converts dp to pixels.
package com.dtk.lib_base.display;

import android.content.Context;

public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
