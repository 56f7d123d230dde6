package com.weltafen.shoppingguide.page.detail.presenter;

import android.content.Context;

import com.dtk.lib_base.mvp.BasePresenter;
import com.weltafen.shoppingguide.page.detail.contract.QuestionContract;

public class QuestionPresenter extends BasePresenter<QuestionContract.View2> {

    public void loadContent(Context context) {
    }
}
