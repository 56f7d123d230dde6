/*
 * Declares a presenter with two parameterless entry points, init and loadPage, that return
 * nothing.
 */
package com.weltafen.shoppingguide.page.index.home.presenter;

public interface HomeWebPresenter {
    void init();

    void loadPage();
}
