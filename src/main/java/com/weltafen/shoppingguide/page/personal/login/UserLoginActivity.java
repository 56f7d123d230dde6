package com.weltafen.shoppingguide.page.personal.login;

import com.weltafen.shoppingguide.ui.activity.base.PlainPageActivity;

/**
 * Stand-in for the sign-in page: the maker's sign-in service is not rebuilt, so this page signs
 * nobody in. A signed-in user is one whose token LoginUtil holds.
 */
public class UserLoginActivity extends PlainPageActivity {

    @Override
    protected String getPageTitle() {
        return "登录/注册";
    }
}
