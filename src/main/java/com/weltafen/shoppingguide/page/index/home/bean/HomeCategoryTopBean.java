/*
 * Holds the server's answer for a category page's top; it has getters only, so its fields are
 * filled from outside this class.
 */
package com.weltafen.shoppingguide.page.index.home.bean;

import java.util.List;

/**
 * The top of a home category page: the category's banner (null when it has none) and the orders
 * its goods list offers.
 */
public class HomeCategoryTopBean {
    /**
     * When null, HomeCategoryPresenter hides its banner view.
     */
    private Banner banner;
    /**
     * loadBanner iterates this directly, so it must be a list, possibly empty.
     */
    private List<Order> orders;

    public Banner getBanner() {
        return banner;
    }

    public List<Order> getOrders() {
        return orders;
    }

    public static class Banner {
        private String pic;
        private String title;

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * key is what HomeCategoryPresenter sends as the sort and compares to restore the selection;
     * name is the label in the sort bar.
     */
    public static class Order {
        private String key;
        private String name;

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }
    }
}
