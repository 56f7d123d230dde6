/*
 * Holds two entries of the home config, strategy and float ad, each with a show flag, a picture
 * and a page.
 */
package com.weltafen.shoppingguide.page.index.home.bean;

/**
 * The home tab's config: whether the strategy entry and the float ad show, the ad's picture and
 * the page that the strategy opens (a home tab key, as a push names one).
 */
public class HomeConfigBean {
    private Entry strategy;
    private Entry float_ad;

    public Entry getStrategy() {
        return strategy;
    }

    public Entry getFloat_ad() {
        return float_ad;
    }

    public static class Entry {
        /**
         * Only 1 counts as shown; 0 or any other value hides the entry.
         */
        private int show;
        private String pic;
        private String page;

        public boolean isShown() {
            return show == 1;
        }

        public String getPic() {
            return pic;
        }

        public String getPage() {
            return page;
        }
    }
}
