/*
 * Gives the settings page its title on PlainPageActivity's layout and leaves its text line empty.
 */
package com.weltafen.shoppingguide.page.personal.setting;

import com.weltafen.shoppingguide.ui.activity.base.PlainPageActivity;

/**
 * The user settings page, which this build does not hold.
 */
public class UserSettingNewActivity extends PlainPageActivity {

    @Override
    protected String getPageTitle() {
        return "设置";
    }
}
