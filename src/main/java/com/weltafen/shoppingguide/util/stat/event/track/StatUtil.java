/*
 * Logs a statistics event as one line of its five fields joined by "|", and builds the source
 * string that events carry.
 */
package com.weltafen.shoppingguide.util.stat.event.track;

import android.content.Context;

import com.weltafen.shoppingguide.util.common.LogUtil;

/**
 * Statistics events. They go to the maker's analytics service, which is not rebuilt: they are
 * recorded through LogUtil.
 */
public class StatUtil {

    public static void onEvent(Context context, String type, String name, String page, String mode, String extra) {
        LogUtil.info("stat-event " + type + "|" + name + "|" + page + "|" + mode + "|" + extra);
    }

    /**
     * The source of an event: the page and the name joined, e.g. "超级分类_超级分类搜索"; with
     * isRoot the name alone.
     */
    public static String buildEventSource(boolean isRoot, String page, String name) {
        // With isRoot false and a null page, the result starts with "null_".
        return isRoot ? name : page + "_" + name;
    }
}
