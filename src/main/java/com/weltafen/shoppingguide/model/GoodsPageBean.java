/*
 * Holds one page of goods as Gson parses it. The type bound lets the same response class carry
 * GoodsBean or a subclass such as GoodsShareBean.
 */
package com.weltafen.shoppingguide.model;

import java.util.List;

/**
 * One page of a goods list and the size of the whole list.
 */
public class GoodsPageBean<T extends GoodsBean> {
    private int total;
    private List<T> list;

    public int getTotal() {
        return total;
    }

    public List<T> getList() {
        return list;
    }
}
