/*
 * Builds the five-picture poster. All shared logic is in PosterPicsFragment, and this class only
 * names its layout. initView loads pictures only when given at least as many URLs as the layout's
 * poster_pic views.
 */
package com.weltafen.shoppingguide.page.detail.fragment;

import com.dataoke.shoppingguide.app558816.R;
import com.weltafen.shoppingguide.page.detail.bean.GoodsShareBean;

import java.util.ArrayList;

/**
 * Poster of 5 pictures.
 */
public class PosterFiveFragment extends PosterPicsFragment {

    /**
     * Builds the fragment and its argument Bundle together, so the arguments survive the fragment
     * being recreated.
     */
    public static PosterFiveFragment newInstance(GoodsShareBean goodsShare, ArrayList<String> pics, boolean isShowTip) {
        return withArguments(new PosterFiveFragment(), goodsShare, pics, isShowTip);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make5;
    }
}
