/*
 * Writes page views and page details as tagged log lines; the context parameter is not used.
 */
package com.weltafen.shoppingguide.util.stat;

import android.content.Context;

import com.weltafen.shoppingguide.util.common.LogUtil;

/**
 * Page statistics, recorded through LogUtil (the maker's analytics service is not rebuilt).
 */
public class PageStatUtil {

    public static void recordPageName(Context context, String pageName) {
        LogUtil.info("stat-page " + pageName);
    }

    public static void recordPageInfo(Context context, String index, String type, String name, String id) {
        // Fields are joined with "|" and a null prints as "null", for example "stat-page-info
        // 1|null|a|b".
        LogUtil.info("stat-page-info " + index + "|" + type + "|" + name + "|" + id);
    }
}
