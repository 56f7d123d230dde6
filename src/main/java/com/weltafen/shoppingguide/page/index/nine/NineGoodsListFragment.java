/*
 * Shows the goods of one 9.9 category taken from the fragment arguments, loading pages through
 * GoodsPageLoader only once the page is both built and visible. The float button is shared by
 * every page of the tab and comes from IndexNineNewFragment, so each time a page becomes visible
 * it rebinds that button to its own list and position. Load results return through the Callback
 * methods, which switch the load-state views and set the button's total.
 */
package com.weltafen.shoppingguide.page.index.nine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app558816.R;
import com.weltafen.shoppingguide.network.Api;
import com.weltafen.shoppingguide.page.index.nine.bean.NineIndexBean;
import com.weltafen.shoppingguide.ui.adapter.GoodsListAdapter;
import com.weltafen.shoppingguide.ui.fragment.base.BaseFragment;
import com.weltafen.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.weltafen.shoppingguide.util.net.LoadStateViews;
import com.weltafen.shoppingguide.util.recycler.GoodsPageLoader;
import com.weltafen.shoppingguide.util.recycler.ListScrollHelper;
import com.weltafen.shoppingguide.util.recycler.SpaceItemDecoration;

/**
 * A page of the 9.9 tab: the goods of one 9.9 category, a page at a time, with the tab's float
 * button.
 */
public class NineGoodsListFragment extends BaseFragment implements GoodsPageLoader.Callback {
    private BetterRecyclerView list;
    private GoodsListAdapter adapter;
    private GoodsPageLoader loader;
    private ListScrollHelper scrollHelper;
    private LoadStateViews states;

    /**
     * The category travels in the arguments under page_obj, which initView reads back, so it must
     * stay Serializable.
     */
    public static NineGoodsListFragment newInstance(NineIndexBean.Category category) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("page_obj", category);
        NineGoodsListFragment fragment = new NineGoodsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_nine_goods_list, container, false);
    }

    @Override
    protected void initView() {
        final NineIndexBean.Category category = (NineIndexBean.Category) getArguments().getSerializable("page_obj");
        list = (BetterRecyclerView) rootView.findViewById(R.id.swipe_target);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.addItemDecoration(new SpaceItemDecoration(activity, SpaceItemDecoration.TYPE_LIST, 8));
        adapter = new GoodsListAdapter(GoodsListAdapter.STYLE_LIST);
        // Requests one page of the category by its id; the fragment is both the loader's first
        // argument and its callback.
        loader = new GoodsPageLoader(this, adapter, (page, pageSize) -> Api.service().getNineGoods(Api.params(activity,
                "nine/goods", "cid", String.valueOf(category.getId()), "page", page, "page_size", pageSize)), this);
        // There is no loading view; the reload button asks for the first page again.
        states = new LoadStateViews(null, rootView.findViewById(R.id.linear_net_error_reload),
                (Button) rootView.findViewById(R.id.btn_net_error_reload), loader::loadFirst);
        // Marks the views ready and tries at once, for a page already visible when its view is
        // built.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        if (isVisible && isPrepared) {
            // The tab's one float button serves the page on screen.
            if (scrollHelper == null) {
                // The first visit builds the scroll helper on the shared button; later visits call
                // bindButton so the button follows this list again.
                LinearLayout numBase = IndexNineNewFragment.getFloatBtnNumLayout();
                scrollHelper = new ListScrollHelper(list, IndexNineNewFragment.getFloatBtnLayout(), numBase,
                        (TextView) numBase.findViewById(R.id.tv_float_btn_num_current),
                        (TextView) numBase.findViewById(R.id.tv_float_btn_num_total),
                        IndexNineNewFragment.getFloatBtnToTopLayout(), loader::loadNext);
            } else {
                scrollHelper.bindButton();
            }
            // Adds one to the zero-based last visible position so the count shows items seen:
            // index 9 shows 10.
            scrollHelper.updateCurrentPosition(ListScrollHelper.lastVisiblePosition(list.getLayoutManager()) + 1);
            // The adapter is attached and the first page requested only on the first visit; later
            // visits keep the loaded list.
            if (list.getAdapter() == null) {
                list.setAdapter(adapter);
                loader.loadFirst();
            }
        }
    }

    @Override
    public void onPageLoaded(int page, int total) {
        states.showContent();
        scrollHelper.setTotal(total);
    }

    @Override
    public void onPageFailed(int page) {
        // Only a first-page failure brings up the error view; later page failures leave the loaded
        // goods shown.
        if (page == 1) {
            states.showError();
        }
    }
}
