/*
 * The favourites presenter: call init once, then loadCollectList with a load type.
 */
package com.weltafen.shoppingguide.page.favorite.presenter;

public interface CollectPresenter {
    void init();

    void loadCollectList(int type);
}
