/*
 * Declares the personal centre's three parameterless calls: init, refresh and loadData.
 */
package com.weltafen.shoppingguide.page.index.personal.presenter;

public interface PersonalCenterPresenter {
    void init();

    void refresh();

    void loadData();
}
