/*
 * Drives the home tab for its IndexHomeView. One request builds the tab pager, where each tab's
 * type decides whether its page shows picked goods, a category's goods or a web column. Further
 * requests fill the hot search word, the strategy button and the float ad from the home config.
 * Sign state and unread messages are requested only when logged in, through one user-state call
 * whose subscriptions onPageHidden cancels together. The hot word list and the float ad flag are
 * static, so they outlive any one presenter.
 */
package com.weltafen.shoppingguide.page.index.home.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.dataoke.shoppingguide.app558816.R;
import com.dtk.lib_view.imageview.ImageLoader;
import com.weltafen.shoppingguide.model.db.Goods_Search_Hot_New;
import com.weltafen.shoppingguide.network.Api;
import com.weltafen.shoppingguide.page.index.home.HomeCategoryNewFragment;
import com.weltafen.shoppingguide.page.index.home.HomePickNewFragment;
import com.weltafen.shoppingguide.page.index.home.HomeWebColumnFragment;
import com.weltafen.shoppingguide.page.index.home.IndexHomeNewFragment;
import com.weltafen.shoppingguide.page.index.home.IndexHomeView;
import com.weltafen.shoppingguide.page.index.home.bean.HomeTabBean;
import com.weltafen.shoppingguide.page.index.home.bean.HomeUserStateBean;
import com.weltafen.shoppingguide.ui.fragment.base.BaseFragment;
import com.weltafen.shoppingguide.util.common.LoginUtil;
import com.weltafen.shoppingguide.util.intent.IntentUtil;
import com.weltafen.shoppingguide.util.net.LoadStateViews;
import com.weltafen.shoppingguide.util.stat.event.track.StatUtil;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * The home tab: one page per server tab (picked goods, a category's goods or a web column), the
 * hot search word, the strategy entry and the float ad from the home config, and the signed-in
 * user's sign state and unread messages.
 */
public class IndexHomePresenter {
    private static final String FROM_STAT = "首页";

    /**
     * Replaced as a whole by each successful hot word load and read by assignedWord; being static,
     * it keeps the last list any presenter loaded, and while empty no word is assigned.
     */
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();
    /** Whether the float ad shows: the home config says so and it has not been closed. */
    private static boolean floatAdShown;

    private final IndexHomeView view;
    /**
     * Holds the sign and message subscriptions so onPageHidden can cancel them together; clear,
     * unlike dispose, leaves the container usable for later checks.
     */
    private final CompositeDisposable userRequests = new CompositeDisposable();
    /**
     * Maps a position to the page the adapter made for it, filled as getItem runs, so
     * getTabFragment returns null for a page not yet made.
     */
    private final SparseArray<BaseFragment> pages = new SparseArray<>();
    /**
     * The adapter's count and titles read this field, so replacing it and notifying the adapter is
     * enough to show a new list.
     */
    private List<HomeTabBean> tabs = new ArrayList<>();
    private FragmentPagerAdapter adapter;
    private LoadStateViews states;

    public IndexHomePresenter(IndexHomeView view) {
        this.view = view;
    }

    /** Loads the tabs; a reload keeps the pages already made and adds any new ones. */
    public void loadTabData() {
        // Built once, on the first load: there is no loading view, and the reload button calls
        // loadTabData again.
        if (states == null) {
            View error = view.getErrorReloadView();
            states = new LoadStateViews(null, error, (Button) error.findViewById(R.id.btn_net_error_reload), this::loadTabData);
        }
        Api.call(Api.service().getHomeTabs(Api.params(view.getHostActivity(), "home/tabs")), list -> {
            states.showContent();
            tabs = list;
            // The first success creates the adapter and binds it to the pager; later successes
            // only notify it, which is why pages already made stay.
            if (adapter == null) {
                // The home fragment's child fragment manager owns the pages, not the activity.
                adapter = new FragmentPagerAdapter(view.getSupportFragment().getChildFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        BaseFragment page = newPage(position);
                        pages.put(position, page);
                        return page;
                    }

                    @Override
                    public int getCount() {
                        return tabs.size();
                    }

                    @Override
                    public CharSequence getPageTitle(int position) {
                        return tabs.get(position).getName();
                    }
                };
                view.getViewPager().setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            // Rebound after every load so the tab strip matches the current count and titles.
            view.getTabLayout().setViewPager(view.getViewPager());
        }, error -> states.showError());
    }

    /**
     * "category" gives a category page keyed by cid, "web" a web column fed by param, and any
     * other type, null included, a pick page keyed by key. The constant comes first in equals so a
     * null type does not throw.
     */
    private BaseFragment newPage(int position) {
        HomeTabBean tab = tabs.get(position);
        if ("category".equals(tab.getType())) {
            return HomeCategoryNewFragment.newInstance(tab.getName(), tab.getCid(), position, FROM_STAT);
        }
        if ("web".equals(tab.getType())) {
            return HomeWebColumnFragment.newInstance(tab.getName(), tab.getParam(), position);
        }
        return HomePickNewFragment.newInstance(tab.getName(), tab.getKey(), position, FROM_STAT);
    }

    public BaseFragment getTabFragment(int position) {
        return pages.get(position);
    }

    /** Selects the tab that the push url names (see HomeTabBean.getKey). */
    public void handlePushUrl(String url) {
        // Every tab whose key equals the url is selected in turn, so with duplicate keys the last
        // wins; with no match, or before tabs load, the current page stays.
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).getKey().equals(url)) {
                view.getViewPager().setCurrentItem(i);
            }
        }
    }

    /**
     * Names are added in tab order, so grid item i stands for pager page i.
     */
    public void showCategoryGrid() {
        List<String> names = new ArrayList<>();
        for (HomeTabBean tab : tabs) {
            names.add(tab.getName());
        }
        view.getCategoryGrid().setAdapter(new ArrayAdapter<>(view.getHostActivity(), R.layout.item_index_home_category, names));
    }

    /**
     * Failures are ignored, leaving the previous list and hint text.
     */
    public void loadSearchWord() {
        Api.call(Api.service().getHotWords(Api.params(view.getHostActivity(), "home/hot_words")), list -> {
            hotSearchList = list;
            Goods_Search_Hot_New word = assignedWord();
            if (word != null) {
                view.getSearchRecommendView().setText(word.getName());
            }
        }, error -> {
        });
    }

    /** The last hot word with assign == 1, as the category tab picks it; null when none is. */
    private Goods_Search_Hot_New assignedWord() {
        // Scans the whole list without stopping, so later matches overwrite earlier ones: for
        // assign values 1, 0, 1 the third word is returned.
        Goods_Search_Hot_New word = null;
        for (Goods_Search_Hot_New temp : hotSearchList) {
            if (temp.getAssign() == 1) {
                word = temp;
            }
        }
        return word;
    }

    public void toSearch() {
        IntentUtil.startSearch(view.getHostActivity(), "intent_search_from_normal_start",
                StatUtil.buildEventSource(false, FROM_STAT, "首页搜索"), assignedWord());
    }

    /** The strategy entry, when the config shows it, selects the page that the config names. */
    public void loadStrategy() {
        // The listener is set on each response and captures that config; its page goes through
        // handlePushUrl, so it only acts when it equals a tab key.
        Api.call(Api.service().getHomeConfig(Api.params(view.getHostActivity(), "home/config")), config -> {
            view.getStrategyBaseLayout().setVisibility(config.getStrategy().isShown() ? View.VISIBLE : View.GONE);
            view.getStrategyBtn().setOnClickListener(v -> handlePushUrl(config.getStrategy().getPage()));
        }, error -> {
        });
    }

    public void loadFloatAd() {
        // The close listener is set before the request, so closing works even before the config
        // arrives.
        final View ad = IndexHomeNewFragment.getDragFloatView();
        view.getFloatCloseView().setOnClickListener(v -> {
            // Clearing the static flag first makes showFloatAd keep the ad hidden wherever it is
            // called, until a config response sets the flag again.
            floatAdShown = false;
            showFloatAd(ad);
        });
        Api.call(Api.service().getHomeConfig(Api.params(view.getHostActivity(), "home/config")), config -> {
            floatAdShown = config.getFloat_ad().isShown();
            showFloatAd(ad);
            if (floatAdShown) {
                ImageLoader.load(config.getFloat_ad().getPic(), view.getFloatImageView());
            }
        }, error -> {
        });
    }

    /** A goods page, when shown, shows the float ad again (a web column hides it). */
    public static void showFloatAd(View ad) {
        ad.setVisibility(floatAdShown ? View.VISIBLE : View.GONE);
    }

    /** Signed: the GIF; not signed or logged out: the picture and the remind text. */
    public void checkSignState() {
        // Signed out, no request is made and the not-signed part shows the default remind string.
        if (!LoginUtil.isLogin(view.getHostActivity())) {
            showSigned(false, view.getHostActivity().getString(R.string.home_sign));
            return;
        }
        requestUserState("home/sign", state -> showSigned(state.isSigned(), state.getNot_sign_remind()));
    }

    /**
     * Exactly one of the two bases is visible; the remind text is set either way.
     */
    private void showSigned(boolean signed, String remind) {
        view.getSignBase().setVisibility(signed ? View.VISIBLE : View.GONE);
        view.getNotSignBase().setVisibility(signed ? View.GONE : View.VISIBLE);
        ((TextView) view.getNotSignBase().findViewById(R.id.tv_index_home_not_sign_remind)).setText(remind);
    }

    public void checkMessage() {
        if (!LoginUtil.isLogin(view.getHostActivity())) {
            view.getMsgPointView().setVisibility(View.GONE);
            return;
        }
        // Any positive count shows the point: 0 hides it, 3 shows it.
        requestUserState("home/message", state -> view.getMsgPointView().setVisibility(state.getUnread() > 0 ? View.VISIBLE : View.GONE));
    }

    /**
     * Both checks share one endpoint and differ only in the route; failures are ignored, leaving
     * the views as they were.
     */
    private void requestUserState(String route, Consumer<HomeUserStateBean> onState) {
        userRequests.add(Api.call(Api.service().getHomeUserState(Api.params(view.getHostActivity(), route)), onState, error -> {
        }));
    }

    /** The sign and message requests stop while the tab is hidden. */
    public void onPageHidden() {
        userRequests.clear();
    }
}
