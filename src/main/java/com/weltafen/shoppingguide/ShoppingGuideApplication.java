/*
 * Sets up ToastUtil with the application context once, when the app process starts, before any
 * screen can show a toast.
 */
package com.weltafen.shoppingguide;

import android.app.Application;

import com.weltafen.shoppingguide.ui.widget.toast.ToastUtil;

public class ShoppingGuideApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ToastUtil.init(this);
    }
}
