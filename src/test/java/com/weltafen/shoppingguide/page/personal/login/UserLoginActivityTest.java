/*
 * A Robolectric test of UserLoginActivity: logging in as a name the server does not accept shows
 * the 登录失败 toast, the page stays open and no login is kept.
 */
package com.weltafen.shoppingguide.page.personal.login;

import android.widget.EditText;

import com.dataoke.shoppingguide.app558816.R;
import com.weltafen.shoppingguide.AppTestSupport;
import com.weltafen.shoppingguide.util.common.LoginUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest extends AppTestSupport {

    @Test
    public void anUnknownUserIsToldAndStaysOnThePage() {
        UserLoginActivity page = open(Robolectric.buildActivity(UserLoginActivity.class));
        ((EditText) page.findViewById(R.id.et_user_login_name)).setText("Carol");
        page.findViewById(R.id.btn_user_login).performClick();
        // ShadowToast holds the text of the latest toast. The test polls it because the toast
        // appears only after the login request answers.
        waitUntil("the error toast", () -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
        assertFalse(LoginUtil.isLogin(page));
    }
}
