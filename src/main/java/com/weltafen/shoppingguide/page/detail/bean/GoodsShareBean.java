/*
 * Adds the poster's own fields to GoodsBean. It stays Serializable through GoodsBean, so
 * PosterPicsFragment can put it into a fragment's argument Bundle.
 */
package com.weltafen.shoppingguide.page.detail.bean;

import com.weltafen.shoppingguide.model.GoodsBean;

import java.util.List;

/**
 * The goods that a poster is made for, with its pictures. goods_end_time is in seconds.
 */
public class GoodsShareBean extends GoodsBean {
    private List<String> pic_list;
    private String goods_price_text;
    /**
     * PosterPicsFragment multiplies this by 1000 before formatting the expiry month and day.
     */
    private long goods_end_time;
    private String origin;

    public List<String> getPic_list() {
        return pic_list;
    }

    public String getGoods_price_text() {
        return goods_price_text;
    }

    public long getGoods_end_time() {
        return goods_end_time;
    }

    public String getOrigin() {
        return origin;
    }
}
