/*
 * Lists the actions of a brand hall page: load its brand strip and load its goods list.
 */
package com.weltafen.shoppingguide.page.brand.presenter;

public interface BrandCategoryListPresenter {
    void loadData();

    void loadList(int type);
}
