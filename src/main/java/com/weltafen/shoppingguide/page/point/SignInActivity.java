/*
 * Gives the sign-in page its title on PlainPageActivity's layout and leaves its text line empty.
 */
package com.weltafen.shoppingguide.page.point;

import com.weltafen.shoppingguide.ui.activity.base.PlainPageActivity;

/**
 * The daily sign-in page, which this build does not hold.
 */
public class SignInActivity extends PlainPageActivity {

    @Override
    protected String getPageTitle() {
        return "签到";
    }
}
