package com.weltafen.shoppingguide.page.index.nine.presenter;

import com.weltafen.shoppingguide.page.index.nine.GatherGoodsView;

public class GatherGoodsPresenter implements GatherPresenter {
    private final GatherGoodsView view;

    public GatherGoodsPresenter(GatherGoodsView view) {
        this.view = view;
    }

    @Override
    public void init() {
    }

    @Override
    public void loadData(int type) {
    }
}
