package com.weltafen.shoppingguide.page.index.home.presenter;

import com.weltafen.shoppingguide.page.index.home.HomePickView;

public class HomePickPresenter {
    public static String pushJumpValue = "";

    private final HomePickView view;

    public HomePickPresenter(HomePickView view) {
        this.view = view;
    }

    public void handlePushJump(String jumpValue) {
    }

    public void updateCurrentPosition(int position) {
    }

    public void requestData() {
    }

    public void destroy() {
    }
}
