/*
 * Holds the 9.9 tab's response: the navigation entries and the categories that become its goods
 * pages.
 */
package com.weltafen.shoppingguide.page.index.nine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The 9.9 tab: its navigation entries and its categories.
 */
public class NineIndexBean {
    private List<NavEntry> nav;
    private List<Category> cates;

    public List<NavEntry> getNav() {
        return nav;
    }

    public List<Category> getCates() {
        return cates;
    }

    /** An entry of the navigation; tag names the gather list that it opens. */
    public static class NavEntry {
        private String name;
        private String pic;
        private String tag;

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getTag() {
            return tag;
        }
    }

    /**
     * Serializable because NineGoodsListFragment carries it in its arguments; its id is sent as
     * cid, and IndexNinePresenter matches pushes against its id or name.
     */
    public static class Category implements Serializable {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
