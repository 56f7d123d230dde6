/*
 * Shows short toasts through one context saved by init. It keeps the application context so that
 * no activity is held, and init must run before the first show.
 */
package com.weltafen.shoppingguide.ui.widget.toast;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void show(String text) {
        Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
    }
}
