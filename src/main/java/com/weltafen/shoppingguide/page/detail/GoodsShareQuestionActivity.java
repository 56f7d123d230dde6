/*
 * Shows the share help page as HTML inside a web view. initView styles the status bar and the top
 * bar, then asks QuestionPresenter to load the content. The presenter answers through
 * showQuestionContent, which URL-decodes the HTML, wraps it with HtmlWrapper and loads it into the
 * web view.
 */
package com.weltafen.shoppingguide.page.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.Bind;

import com.dataoke.shoppingguide.app558816.R;
import com.weltafen.shoppingguide.page.detail.contract.QuestionContract;
import com.weltafen.shoppingguide.page.detail.presenter.QuestionPresenter;
import com.weltafen.shoppingguide.util.html.HtmlWrapper;
import com.dtk.lib_base.mvp.BaseMvpActivity;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_base.statusbar.StatusBarHelper;
import com.dtk.lib_view.topbar.QMUITopBar;

import im.delight.android.webview.AdvancedWebView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * @Description 怎么分享?
 */

public class GoodsShareQuestionActivity extends BaseMvpActivity implements QuestionContract.View {
    @Bind(R.id.top_bar)
    QMUITopBar topBar;
    @Bind(R.id.ad_webview_qs)
    AdvancedWebView webContent;

    @Override
    protected BasePresenter initPresenter() {
        // Delegating to createPresenter makes the presenter a QuestionPresenter, which the cast in
        // initView depends on.
        return createPresenter();
    }

    /**
     * 创建意图
     *
     * @param context 上下文
     * @return 意图
     */
    public static Intent newIntent(Context context) {

        // The intent carries no extras, because the page content comes from the presenter and not
        // from the caller.
        Intent intent = new Intent();
        intent.setClass(context, GoodsShareQuestionActivity.class);

        return intent;
    }


    protected QuestionPresenter createPresenter() {
        return new QuestionPresenter();
    }

    @Override
    protected void initView() {
        StatusBarHelper.setStatusBarColor(this, Color.WHITE);
        StatusBarHelper.setLightMode(this);
        // The back button added to the top bar closes the activity.
        topBar.addLeftBackImageButton().setOnClickListener(view -> {
            finish();
        });
        topBar.setTitle(getString(R.string.app_title_shere_question));
        ((QuestionPresenter) getPresenter()).loadContent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_share_list_question;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void showQuestionContent(String html) {
        // Null or empty content leaves the web view as it was.
        if (!TextUtils.isEmpty(html)) {
            try {
                // URL decoding turns %xx sequences into UTF-8 characters and '+' into a space, so
                // "a%20b+c" becomes "a b c". UTF-8 is always supported on the Java platform, so
                // the catch keeps html undecoded only in theory.
                html = URLDecoder.decode(html, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            webContent.loadHtml(HtmlWrapper.wrap(html));
        }
    }
}
