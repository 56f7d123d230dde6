package com.weltafen.shoppingguide.page.index.ddq.bean;

import com.weltafen.shoppingguide.model.GoodsBean;

/**
 * A goods of a rush-buy round.
 */
public class DdqNewListBean extends GoodsBean {
}
