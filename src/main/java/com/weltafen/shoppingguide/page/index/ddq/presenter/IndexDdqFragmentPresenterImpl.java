/*
 * Fetches the rush-buy rounds and, on success, fills the pager with one IndexDdqNewListFragment
 * per round. It then binds the round indicator to that pager. A LoadStateViews shows the loading
 * view before the request and content or error after it. Its reload button calls loadData again,
 * which repeats the whole sequence with a new LoadStateViews.
 */
package com.weltafen.shoppingguide.page.index.ddq.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.weltafen.shoppingguide.model.RushBuyRoundBean;
import com.weltafen.shoppingguide.network.Api;
import com.weltafen.shoppingguide.page.index.ddq.IndexDdqFragmentView;
import com.weltafen.shoppingguide.page.index.ddq.IndexDdqNewListFragment;
import com.weltafen.shoppingguide.util.net.LoadStateViews;

import java.util.List;

/**
 * The rush-buy rounds: one list page per round in the pager, the rounds in the indicator above it.
 */
public class IndexDdqFragmentPresenterImpl implements IndexDdqFragmentPresenter {
    private final IndexDdqFragmentView view;

    public IndexDdqFragmentPresenterImpl(IndexDdqFragmentView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        final LoadStateViews states = new LoadStateViews(view.getLinearLoading(), view.getLinearErrorReload(),
                view.getBtnErrorReload(), this::loadData);
        states.showLoading();
        Api.call(Api.service().getDdqRounds(Api.params(view.getHostActivity(), "ddq/rounds")),
                (List<RushBuyRoundBean> rounds) -> {
                    states.showContent();
                    // A new adapter replaces any earlier one on each successful load, so a reload
                    // rebuilds all round pages from the new list.
                    view.getViewpager().setAdapter(new FragmentPagerAdapter(view.getChildManager()) {
                        @Override
                        public Fragment getItem(int position) {
                            // Each page gets its round and its index; the pager asks only for
                            // positions below rounds.size().
                            return IndexDdqNewListFragment.newInstance(rounds.get(position), position);
                        }

                        @Override
                        public int getCount() {
                            return rounds.size();
                        }
                    });
                    // Runs after setAdapter and is given the same rounds list that sized the
                    // pager, so indicator and page indexes line up.
                    view.getRecIndicator().setViewPager(view.getViewpager(), rounds);
                },
                error -> states.showError());
    }
}
