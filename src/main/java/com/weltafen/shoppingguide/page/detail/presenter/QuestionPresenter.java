/*
 * Presenter that loads the question page's content from the share/question route and hands it to
 * the view.
 */
package com.weltafen.shoppingguide.page.detail.presenter;

import android.content.Context;

import com.dtk.lib_base.mvp.BasePresenter;
import com.weltafen.shoppingguide.network.Api;
import com.weltafen.shoppingguide.page.detail.contract.QuestionContract;

public class QuestionPresenter extends BasePresenter<QuestionContract.View> {

    /** The page's URL-encoded HTML; a failure leaves the page as it is. */
    public void loadContent(Context context) {
        // The error handler does nothing, so a failed load never reaches the view.
        addDisposable(Api.call(Api.service().getShareText(Api.params(context, "share/question")),
                html -> getView().showQuestionContent(html),
                error -> { }));
    }
}
