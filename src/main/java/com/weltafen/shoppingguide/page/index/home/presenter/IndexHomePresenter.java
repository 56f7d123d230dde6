package com.weltafen.shoppingguide.page.index.home.presenter;

import com.weltafen.shoppingguide.model.db.Goods_Search_Hot_New;
import com.weltafen.shoppingguide.page.index.home.IndexHomeView;
import com.weltafen.shoppingguide.ui.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class IndexHomePresenter {
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();

    private final IndexHomeView view;

    public IndexHomePresenter(IndexHomeView view) {
        this.view = view;
    }

    public void loadTabData() {
    }

    public void loadSearchWord() {
    }

    public void loadStrategy() {
    }

    public void loadFloatAd() {
    }

    public void checkSignState() {
    }

    public void checkMessage() {
    }

    public void onPageHidden() {
    }

    public BaseFragment getTabFragment(int position) {
        return null;
    }

    public void handlePushUrl(String url) {
    }

    public void showCategoryGrid() {
    }

    public void toSearch() {
    }
}
