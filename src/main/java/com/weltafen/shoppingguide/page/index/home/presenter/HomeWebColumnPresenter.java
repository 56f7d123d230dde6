package com.weltafen.shoppingguide.page.index.home.presenter;

import com.weltafen.shoppingguide.page.index.home.WebColumnView;

public class HomeWebColumnPresenter implements HomeWebPresenter {
    private final WebColumnView view;

    public HomeWebColumnPresenter(WebColumnView view) {
        this.view = view;
    }

    @Override
    public void init() {
    }

    @Override
    public void loadPage() {
    }
}
