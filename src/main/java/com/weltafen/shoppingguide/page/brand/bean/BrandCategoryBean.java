/*
 * Holds one brand category as Gson parses it. BrandPresenterImpl passes id, name, param1, param2
 * and bac, together with the tab position and the hall title, to that category's page fragment.
 */
package com.weltafen.shoppingguide.page.brand.bean;

/**
 * A category of the brand hall: one page, with its background picture bac.
 */
public class BrandCategoryBean {
    private int id;
    private String name;
    private String param1;
    private String param2;
    private String bac;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getParam1() {
        return param1;
    }

    public String getParam2() {
        return param2;
    }

    public String getBac() {
        return bac;
    }
}
