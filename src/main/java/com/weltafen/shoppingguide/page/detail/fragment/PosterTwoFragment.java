/*
 * Supplies the layout for a two-picture poster; everything else comes from PosterPicsFragment.
 */
package com.weltafen.shoppingguide.page.detail.fragment;

import com.dataoke.shoppingguide.app558816.R;
import com.weltafen.shoppingguide.page.detail.bean.GoodsShareBean;

import java.util.ArrayList;

/**
 * Poster of 2 pictures.
 */
public class PosterTwoFragment extends PosterPicsFragment {

    public static PosterTwoFragment newInstance(GoodsShareBean goodsShare, ArrayList<String> pics, boolean isShowTip) {
        // Builds the fragment through the parent's withArguments with the share bean, the pictures
        // and the tip flag.
        return withArguments(new PosterTwoFragment(), goodsShare, pics, isShowTip);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make2;
    }
}
