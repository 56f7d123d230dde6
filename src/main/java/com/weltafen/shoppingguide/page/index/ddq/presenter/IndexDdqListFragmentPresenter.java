/*
 * Lets a rush-buy round page set up its list, load goods and track scrolling.
 */
package com.weltafen.shoppingguide.page.index.ddq.presenter;

public interface IndexDdqListFragmentPresenter {
    void updateCurrentPosition(int position);

    void initList();

    void loadData(int type);
}
