/*
 * Lets the rush-buy tab's view ask for its rounds to load.
 */
package com.weltafen.shoppingguide.page.index.ddq.presenter;

public interface IndexDdqFragmentPresenter {
    void loadData();
}
