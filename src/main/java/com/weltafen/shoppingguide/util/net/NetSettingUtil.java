/*
 * Takes the user to the system's wireless settings screen with an implicit intent started from the
 * given activity.
 */
package com.weltafen.shoppingguide.util.net;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

public class NetSettingUtil {

    /**
     * Opens the system's network settings.
     */
    public static void openNetSetting(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }
}
