package com.weltafen.shoppingguide.page.index.ddq.presenter;

import com.weltafen.shoppingguide.page.index.ddq.IndexDdqFragmentView;

public class IndexDdqFragmentPresenterImpl implements IndexDdqFragmentPresenter {
    private final IndexDdqFragmentView view;

    public IndexDdqFragmentPresenterImpl(IndexDdqFragmentView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
    }
}
