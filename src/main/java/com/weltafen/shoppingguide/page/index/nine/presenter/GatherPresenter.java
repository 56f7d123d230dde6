/*
 * Declares init and loadData, which takes a load type code.
 */
package com.weltafen.shoppingguide.page.index.nine.presenter;

public interface GatherPresenter {
    void init();

    void loadData(int type);
}
