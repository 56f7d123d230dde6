/*
 * Lets a home category page bind its float button, load and refresh.
 */
package com.weltafen.shoppingguide.page.index.home.presenter;

public interface CategoryPresenter {
    void setCurrentPosition(int position);

    void loadGoodsList();

    void loadBanner();

    void refreshData(int type);
}
