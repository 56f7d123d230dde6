/*
 * Holds one brand as Gson parses it from brand/list: a display name and a logo URL.
 */
package com.weltafen.shoppingguide.page.brand.bean;

/**
 * A brand of a brand hall category.
 */
public class BrandBean {
    private String name;
    private String logo;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }
}
