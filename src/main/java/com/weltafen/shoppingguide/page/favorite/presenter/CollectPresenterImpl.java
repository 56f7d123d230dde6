/*
 * Drives the favourites screen through CollectView and a CollectListAdapter. init must run first,
 * because it builds the adapter and LoadStateViews that every other method uses and wires the
 * manage, choice, delete and login clicks. loadCollectList checks sign-in, fetches the list and
 * refills the adapter. showEditBar redraws the manage text and bottom bar from the adapter's mode
 * and chosen set. It runs after each load, each mode change and, through the adapter callback,
 * each toggle. Deleting sends the chosen ids and then reloads.
 */
package com.weltafen.shoppingguide.page.favorite.presenter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app558816.R;
import com.weltafen.shoppingguide.model.GoodsBean;
import com.weltafen.shoppingguide.network.Api;
import com.weltafen.shoppingguide.page.favorite.CollectView;
import com.weltafen.shoppingguide.page.favorite.adapter.CollectListAdapter;
import com.weltafen.shoppingguide.page.personal.login.UserLoginActivity;
import com.weltafen.shoppingguide.util.common.LoginUtil;
import com.weltafen.shoppingguide.util.net.LoadStateViews;
import com.weltafen.shoppingguide.util.recycler.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The signed-in user's favourites: browse, or edit to choose goods (the invalid ones, all) and
 * delete them on the server.
 */
public class CollectPresenterImpl implements CollectPresenter {
    private final CollectView view;
    private CollectListAdapter adapter;
    private LoadStateViews states;

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    @Override
    public void init() {
        RecyclerView list = view.getRecyclerView();
        list.setLayoutManager(new LinearLayoutManager(view.getHostActivity()));
        list.addItemDecoration(new SpaceItemDecoration(view.getHostActivity(), SpaceItemDecoration.TYPE_LIST, 8));
        // The adapter calls showEditBar after every toggle, so counts and checkboxes stay in step
        // with the chosen set.
        adapter = new CollectListAdapter(this::showEditBar);
        list.setAdapter(adapter);
        states = new LoadStateViews(view.getLoadingLayout(), view.getErrorReloadLayout(), view.getErrorReloadButton(),
                () -> loadCollectList(70002));
        view.getCollectManageLayout().setOnClickListener(v -> {
            // setEditing clears the choices, so the bar is redrawn at once to show nothing
            // checked.
            adapter.setEditing(!adapter.isEditing());
            showEditBar();
        });
        // Recomputed on each tap, since goods turn invalid as the clock passes their end time.
        view.getInvalidBaseLayout().setOnClickListener(v -> adapter.toggle(invalidGoods()));
        // Chooses every row, or clears them all when every row is already chosen.
        view.getAllBaseLayout().setOnClickListener(v -> adapter.toggle(adapter.getData()));
        view.getCollectDeleteLayout().setOnClickListener(v -> deleteChosen());
        view.getNotLoginLayout().findViewById(R.id.btn_to_login).setOnClickListener(v ->
                view.getHostActivity().startActivity(new Intent(view.getHostActivity(), UserLoginActivity.class)));
    }

    /**
     * 70002: with the loading view; 70001: pull to refresh. Signed out, the not-signed-in layout.
     */
    @Override
    public void loadCollectList(int type) {
        // Signed out, the login layout shows and the manage button hides. The refresh spinner is
        // stopped so a pull does not hang.
        boolean login = LoginUtil.isLogin(view.getHostActivity());
        view.getNotLoginLayout().setVisibility(login ? View.GONE : View.VISIBLE);
        view.getCollectManageLayout().setVisibility(login ? View.VISIBLE : View.GONE);
        if (!login) {
            view.getSwipeToLoadLayout().setRefreshing(false);
            return;
        }
        // Only 70002 shows the loading view. Other types, such as 70001, leave the pull-to-refresh
        // spinner as the only sign of loading.
        if (type == 70002) {
            view.getLoadingMessageText().setText("正在加载...");
            states.showLoading();
        }
        // Both outcomes stop the spinner. Success shows the list, replaces the data (which clears
        // choices) and redraws the bar, keeping the current mode.
        Api.call(Api.service().getCollectList(Api.params(view.getHostActivity(), "user/collect")),
                goods -> {
                    view.getSwipeToLoadLayout().setRefreshing(false);
                    states.showContent();
                    adapter.setNewData(goods);
                    showEditBar();
                },
                error -> {
                    view.getSwipeToLoadLayout().setRefreshing(false);
                    states.showError();
                });
    }

    /**
     * Checks each loaded goods against the clock. Returns a new list, empty when none is invalid.
     */
    private List<GoodsBean> invalidGoods() {
        List<GoodsBean> invalid = new ArrayList<>();
        for (GoodsBean goods : adapter.getData()) {
            if (CollectListAdapter.isInvalid(goods)) {
                invalid.add(goods);
            }
        }
        return invalid;
    }

    /**
     * The manage text tells the mode; in edit the bottom bar shows delete and the two choices,
     * each with how many goods it holds and checked when all of them are chosen.
     */
    private void showEditBar() {
        boolean editing = adapter.isEditing();
        view.getCollectManageText().setText(editing ? "完成" : "管理");
        int shown = editing ? View.VISIBLE : View.GONE;
        view.getInvalidBaseLayout().setVisibility(shown);
        view.getAllBaseLayout().setVisibility(shown);
        view.getCollectDeleteLayout().setVisibility(shown);
        List<GoodsBean> invalid = invalidGoods();
        Set<GoodsBean> chosen = adapter.getChosen();
        int all = adapter.getItemCount();
        view.getInvalidNumText().setText(String.valueOf(invalid.size()));
        // Checked only when there is at least one invalid goods and all are chosen. With 2 invalid
        // of 5 and both chosen, it is checked. With 0 invalid it stays unchecked, although
        // containsAll of nothing is true.
        view.getInvalidCheckBox().setChecked(!invalid.isEmpty() && chosen.containsAll(invalid));
        view.getAllNumText().setText(String.valueOf(all));
        // Compares sizes alone, since setNewData keeps the chosen set within the listed goods.
        // With 5 rows and 5 chosen it is checked; an empty list stays unchecked.
        view.getAllCheckBox().setChecked(all > 0 && chosen.size() == all);
    }

    private void deleteChosen() {
        // With nothing chosen, no request is sent.
        if (adapter.getChosen().isEmpty()) {
            return;
        }
        StringBuilder ids = new StringBuilder();
        for (GoodsBean goods : adapter.getChosen()) {
            // Joins ids with commas and no leading comma: ids 12 and 7 give "12,7", in the set's
            // order.
            ids.append(ids.length() > 0 ? "," : "").append(goods.getId());
        }
        // The answer is not read. Success reloads with the loading view, and the reload clears the
        // choices; failure shows the error layout.
        Api.call(Api.service().deleteCollect(Api.params(view.getHostActivity(), "user/collect/delete", "ids", ids.toString())),
                left -> loadCollectList(70002),
                error -> states.showError());
    }
}
