/*
 * Answer holder for the category request: a status, a message, and the level-1 categories in data.
 */
package com.weltafen.shoppingguide.page.index.category.bean;

import java.util.List;

/**
 * The answer of route list/cates.
 */
public class ResponseCategoryProNew {
    private int status;
    private String msg;
    private List<CategoryLevel1> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<CategoryLevel1> getData() {
        return data;
    }
}
