/*
 * Declares the one action of the brand hall screen: load its categories.
 */
package com.weltafen.shoppingguide.page.brand.presenter;

public interface BrandPresenter {
    void loadData();
}
