/*
 * Holds one goods entry of a list. Gson fills it from the API's JSON through the field names, so
 * the snake_case names must match the JSON keys. Prices stay strings, and screens parse or format
 * them where they show them.
 */
package com.weltafen.shoppingguide.model;

import java.io.Serializable;

/**
 * A goods of a list: price is the price after the coupon, quan_price the coupon.
 */
public class GoodsBean implements Serializable {
    private String id;
    private String goods_id;
    private String title;
    private String pic;
    private String price;
    private String original_price;
    private String quan_price;
    /**
     * PosterPicsFragment picks one channel tag when this is 1 and the other tag for any other
     * value.
     */
    private int is_tmall;
    private int sales;
    private long end_time;

    public String getId() {
        return id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getQuan_price() {
        return quan_price;
    }

    public int getIs_tmall() {
        return is_tmall;
    }

    public int getSales() {
        return sales;
    }

    public long getEnd_time() {
        return end_time;
    }
}
