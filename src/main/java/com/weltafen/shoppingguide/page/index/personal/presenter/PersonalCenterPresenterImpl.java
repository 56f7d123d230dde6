package com.weltafen.shoppingguide.page.index.personal.presenter;

import com.weltafen.shoppingguide.page.index.personal.IndexPersonalCenterView;

public class PersonalCenterPresenterImpl implements PersonalCenterPresenter {
    private final IndexPersonalCenterView view;

    public PersonalCenterPresenterImpl(IndexPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public void init() {
    }

    @Override
    public void refresh() {
    }

    @Override
    public void loadData() {
    }
}
