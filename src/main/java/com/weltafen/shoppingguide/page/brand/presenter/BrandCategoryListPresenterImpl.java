package com.weltafen.shoppingguide.page.brand.presenter;

import com.weltafen.shoppingguide.page.brand.BrandCategoryListView;

public class BrandCategoryListPresenterImpl implements BrandCategoryListPresenter {
    private final BrandCategoryListView view;

    public BrandCategoryListPresenterImpl(BrandCategoryListView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void loadList(int type) {
    }
}
