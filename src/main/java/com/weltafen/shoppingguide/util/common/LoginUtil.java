/*
 * Keeps the token under one key in a private preferences file, so the sign-in state is simply
 * whether that token is non-empty.
 */
package com.weltafen.shoppingguide.util.common;

import android.content.Context;
import android.text.TextUtils;

/**
 * The signed-in user's token, kept in the app's preferences.
 */
public class LoginUtil {
    private static final String PREFS = "user_login";
    private static final String KEY_TOKEN = "token";

    public static boolean isLogin(Context context) {
        return !TextUtils.isEmpty(getToken(context));
    }

    public static String getToken(Context context) {
        // With no token saved, the empty default comes back, which isLogin reads as signed out.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_TOKEN, "");
    }

    public static void saveToken(Context context, String token) {
        // apply writes to disk in the background, while reads in this process see the new token at
        // once.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_TOKEN, token).apply();
    }
}
