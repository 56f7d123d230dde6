/*
 * Describes one home tab by its type, name, category id and page param.
 */
package com.weltafen.shoppingguide.page.index.home.bean;

/**
 * A home tab: the picked goods ("pick"), a category's goods ("category", cid) or a web column
 * ("web", its page param).
 */
public class HomeTabBean {
    private String type;
    private String name;
    private int cid;
    private String param;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getCid() {
        return cid;
    }

    public String getParam() {
        return param;
    }

    /** What a push url names the tab by: a web column's page param, else its category id. */
    public String getKey() {
        // A category tab with cid 12 and no param keys as "12"; a tab with neither param nor cid
        // keys as "0".
        return param != null ? param : String.valueOf(cid);
    }
}
