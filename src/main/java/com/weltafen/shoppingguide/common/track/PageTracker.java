package com.weltafen.shoppingguide.common.track;

/**
 * The page that statistics are counted against.
 */
public class PageTracker {
    private static String currentPage = "-1";

    public static void setCurrentPage(String page) {
        currentPage = page;
    }

    public static String getCurrentPage() {
        return currentPage;
    }
}
