package com.weltafen.shoppingguide.page.index.home.bean;

/**
 * The home tab's config: whether the strategy entry and the float ad show, and the ad's picture.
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
        private int show;
        private String pic;

        public boolean isShown() {
            return show == 1;
        }

        public String getPic() {
            return pic;
        }
    }
}
