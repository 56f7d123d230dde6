package com.weltafen.shoppingguide.page.index.ddq.presenter;

import com.weltafen.shoppingguide.page.index.ddq.IndexDdqListView;

public class IndexDdqListFragmentPresenterImpl implements IndexDdqListFragmentPresenter {
    private final IndexDdqListView view;

    public IndexDdqListFragmentPresenterImpl(IndexDdqListView view) {
        this.view = view;
    }

    @Override
    public void updateCurrentPosition(int position) {
    }

    @Override
    public void initList() {
    }

    @Override
    public void loadData(int type) {
    }
}
