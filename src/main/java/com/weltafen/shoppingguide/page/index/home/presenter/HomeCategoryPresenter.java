package com.weltafen.shoppingguide.page.index.home.presenter;

import com.weltafen.shoppingguide.page.index.home.HomeCategoryView;

public class HomeCategoryPresenter implements CategoryPresenter {
    private final HomeCategoryView view;

    public HomeCategoryPresenter(HomeCategoryView view) {
        this.view = view;
    }

    @Override
    public void setCurrentPosition(int position) {
    }

    @Override
    public void loadGoodsList() {
    }

    @Override
    public void loadBanner() {
    }

    @Override
    public void refreshData(int type) {
    }
}
