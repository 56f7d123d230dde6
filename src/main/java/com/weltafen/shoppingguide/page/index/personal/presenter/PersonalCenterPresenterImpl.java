/*
 * Fills the personal centre tab. init wires the clicks; refresh hides the user part at once when
 * signed out; loadData fetches everything in one request and fills the user part, the configured
 * activity and the three grids, each hiding itself when empty. showUser is the one place that
 * switches between the signed-in and signed-out display, and a failed load is only logged, so the
 * screen keeps what it showed.
 */
package com.weltafen.shoppingguide.page.index.personal.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app558816.R;
import com.dtk.lib_view.imageview.ImageLoader;
import com.weltafen.shoppingguide.network.Api;
import com.weltafen.shoppingguide.page.index.aindex.IndexActivity;
import com.weltafen.shoppingguide.page.index.personal.IndexPersonalCenterView;
import com.weltafen.shoppingguide.page.index.personal.adapter.PersonalGridAdapter;
import com.weltafen.shoppingguide.page.index.personal.bean.PersonalCenterBean;
import com.weltafen.shoppingguide.page.personal.login.UserLoginActivity;
import com.weltafen.shoppingguide.page.point.SignInActivity;
import com.weltafen.shoppingguide.ui.widget.MyGridView;
import com.weltafen.shoppingguide.util.common.LogUtil;
import com.weltafen.shoppingguide.util.common.LoginUtil;

import java.util.List;

/**
 * The personal centre: the user's part (or the sign-in entry when signed out), the configured
 * activity and the three grids, from the server each time the tab is shown.
 */
public class PersonalCenterPresenterImpl implements PersonalCenterPresenter {
    private final IndexPersonalCenterView view;

    public PersonalCenterPresenterImpl(IndexPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public void init() {
        // Shared by the name text and the logo; signed in, a click does nothing.
        View.OnClickListener toLogin = v -> {
            if (!LoginUtil.isLogin(view.getHostActivity())) {
                start(UserLoginActivity.class);
            }
        };
        view.getLoginRegisterView().setOnClickListener(toLogin);
        view.getUserLogoView().setOnClickListener(toLogin);
        view.getSignInView().setOnClickListener(v -> start(SignInActivity.class));
        // Requires the host activity to be an IndexActivity, which it switches to the collect tab;
        // any other host throws ClassCastException.
        view.getCollectView().setOnClickListener(v -> ((IndexActivity) view.getHostActivity()).showTab(IndexActivity.TAB_COLLECT));
    }

    /**
     * Signed out, the user's part goes at once, before the server answers.
     */
    @Override
    public void refresh() {
        // Signed in, nothing changes until loadData answers.
        if (!LoginUtil.isLogin(view.getHostActivity())) {
            showUser(null);
        }
    }

    @Override
    public void loadData() {
        Api.call(Api.service().getPersonalCenter(Api.params(view.getHostActivity(), "user/personal")),
                data -> {
                    // The skeleton goes only on success; after a failure it stays.
                    view.getSkeletonRootView().setVisibility(View.GONE);
                    showUser(data.getUser());
                    PersonalCenterBean.Entry act = data.getConfig_act();
                    // The activity shows only with a non-empty picture, so an entry without one
                    // hides the section.
                    boolean hasAct = act != null && !TextUtils.isEmpty(act.getPic());
                    view.getConfigActBaseView().setVisibility(hasAct ? View.VISIBLE : View.GONE);
                    if (hasAct) {
                        ImageLoader.load(act.getPic(), view.getConfigActImageView());
                    }
                    // Each grid section hides on its own, so a missing list does not affect the
                    // others.
                    showGrid(data.getTk_tools(), view.getTkToolsBaseView(), view.getTkToolsGridView());
                    showGrid(data.getActivities(), view.getActivityBaseView(), view.getActivityGridView());
                    showGrid(data.getTools(), view.getToolsBaseView(), view.getToolsGridView());
                },
                error -> LogUtil.error("PersonalCenter-load-->" + error));
    }

    /** user null: signed out, the default logo and "登录/注册". */
    private void showUser(PersonalCenterBean.User user) {
        ImageView logo = view.getUserLogoView();
        // The sign, point and goods-status parts share one visibility: shown for a user, gone for
        // null.
        int shown = user != null ? View.VISIBLE : View.GONE;
        view.getSignBaseView().setVisibility(shown);
        view.getPointInfoView().setVisibility(shown);
        view.getGoodsStatusView().setVisibility(shown);
        if (user == null) {
            // Cancels any logo load still in flight so it cannot replace the default picture after
            // sign-out.
            Glide.clear(logo);
            logo.setImageResource(R.drawable.icon_personal_default_logo);
            view.getLoginRegisterView().setText("登录/注册");
            return;
        }
        ImageLoader.load(user.getLogo(), logo);
        view.getLoginRegisterView().setText(user.getName());
        // A signed user gets the first label and no remind bar; others get the second label and
        // the bar with its text.
        view.getSignRemindView().setText(user.isSigned() ? "已签到" : "签到");
        view.getNotSignRemindLayout().setVisibility(user.isSigned() ? View.GONE : View.VISIBLE);
        view.getNotSignRemindText().setText(user.getNot_sign_remind());
        view.getPointNumView().setText(String.valueOf(user.getPoints()));
        view.getEstimateThisMonthView().setText(user.getEstimate_this_month());
        view.getEstimateLastMonthView().setText(user.getEstimate_last_month());
    }

    /**
     * A null or empty list hides the whole section and leaves the grid's adapter as it was.
     */
    private static void showGrid(List<PersonalCenterBean.Entry> entries, LinearLayout base, MyGridView grid) {
        boolean has = entries != null && !entries.isEmpty();
        base.setVisibility(has ? View.VISIBLE : View.GONE);
        if (has) {
            grid.setAdapter(new PersonalGridAdapter(entries));
        }
    }

    /**
     * Starts the page from the host activity with no extras.
     */
    private void start(Class<?> page) {
        view.getHostActivity().startActivity(new Intent(view.getHostActivity(), page));
    }
}
