package com.weltafen.shoppingguide.page.brand.presenter;

import com.weltafen.shoppingguide.page.brand.BrandView;

public class BrandPresenterImpl implements BrandPresenter {
    private final BrandView view;

    public BrandPresenterImpl(BrandView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
    }
}
