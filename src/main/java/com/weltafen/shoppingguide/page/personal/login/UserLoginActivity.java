/*
 * Signs the user in by name. The page reads the typed name and sends it through Api to the
 * user/login route. On success it hands the returned token to LoginUtil and closes. Any failure
 * only shows a toast and leaves the page open for another try.
 */
package com.weltafen.shoppingguide.page.personal.login;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.dataoke.shoppingguide.app558816.R;
import com.weltafen.shoppingguide.network.Api;
import com.weltafen.shoppingguide.ui.widget.toast.ToastUtil;
import com.weltafen.shoppingguide.util.common.LoginUtil;

/**
 * Stand-in for the sign-in page: the maker's sign-in service is not rebuilt. The user enters the
 * name of a user of the API stand-in's catalogue (Alice, Bob); its user/login route answers that
 * user's token, which LoginUtil keeps.
 */
public class UserLoginActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);
        ((TextView) findViewById(R.id.tv_goods_list_title)).setText("登录/注册");
        findViewById(R.id.linear_left_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_user_login).setOnClickListener(v -> login());
    }

    private void login() {
        String name = ((EditText) findViewById(R.id.et_user_login_name)).getText().toString();
        // An empty name is stopped here with a toast, so a request is never sent without a name.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show("请输入用户名");
            return;
        }
        Api.call(Api.service().login(Api.params(this, "user/login", "name", name)),
                token -> {
                    // The token is stored before finish, so the page that resumes next already
                    // sees LoginUtil.isLogin as true.
                    LoginUtil.saveToken(this, token);
                    finish();
                },
                error -> ToastUtil.show("登录失败"));
    }
}
