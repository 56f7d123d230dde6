/*
 * Records the name of the current page for statistics by writing it to the log after a fixed tag.
 */
package com.weltafen.shoppingguide.common.track;

import com.weltafen.shoppingguide.util.common.LogUtil;

/**
 * The page that statistics are counted against, recorded through LogUtil (the maker's analytics
 * service is not rebuilt).
 */
public class PageTracker {

    public static void setCurrentPage(String page) {
        LogUtil.info("stat-current-page " + page);
    }
}
