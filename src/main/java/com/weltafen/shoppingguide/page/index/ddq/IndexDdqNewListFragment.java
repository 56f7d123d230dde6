/*
 * One page of the flash-sale pager, showing the goods of a single round passed in through its
 * arguments. The base fragment creates the root through createRootView, onCreateView binds the
 * views, and initView sets up the vertical list and triggers lazyLoad. lazyLoad asks the presenter
 * to build and fill the list the first time the page is visible and prepared; later calls only
 * update the presenter's current position. Pull-to-refresh reloads through the presenter. A touch
 * listener watches vertical drags and, while the host's app bar is collapsed, expands it instead
 * of letting the drag start a refresh. The page reads the host's static app-bar offset and views
 * directly from IndexDdqNewFragment, so it depends on a host view being alive.
 */
package com.weltafen.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app558816.R;
import com.weltafen.shoppingguide.model.RushBuyRoundBean;
import com.weltafen.shoppingguide.page.index.ddq.presenter.IndexDdqListFragmentPresenter;
import com.weltafen.shoppingguide.page.index.ddq.presenter.IndexDdqListFragmentPresenterImpl;
import com.weltafen.shoppingguide.ui.fragment.base.BaseFragment;
import com.weltafen.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.weltafen.shoppingguide.util.common.LogUtil;
import com.weltafen.shoppingguide.util.recycler.SpaceItemDecoration;
import com.weltafen.shoppingguide.util.stat.PageStatUtil;

public class IndexDdqNewListFragment extends BaseFragment implements IndexDdqListView, OnRefreshListener, OnItemClickListener {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;

    private IndexDdqListFragmentPresenter presenter;
    private LinearLayoutManager layoutManager;

    /**
     * Set to 1 in onResume and 0 in onPause. Being static, it is shared by all list pages, so
     * whichever page paused last sets 0 even if another page is still resumed.
     */
    public static int resumedFlag = 0;
    /**
     * Raw screen coordinates of the previous touch event, updated on each move so each move
     * compares against the event before it, not against where the finger went down.
     */
    int lastTouchX = 0;
    int lastTouchY = 0;
    /**
     * Starts as an empty bean and is replaced by the serialized round from the arguments in
     * createRootView.
     */
    private RushBuyRoundBean roundBean = new RushBuyRoundBean();
    private String roundShow;
    private int savedIndex = 0;
    private int pageIndex;

    public IndexDdqNewListFragment() {
    }

    /**
     * The index is stored with putSerializable as a boxed Integer, and getInt still reads it back
     * because the bundle holds an Integer under that key.
     */
    public static IndexDdqNewListFragment newInstance(RushBuyRoundBean bean, int pageIndex) {
        Bundle args = new Bundle();
        args.putSerializable("page_obj", bean);
        args.putSerializable("page_index", pageIndex);
        IndexDdqNewListFragment fragment = new IndexDdqNewListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base onCreateView is expected to return the root built in createRootView, so binding
        // here finds the @Bind views before initView uses them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumedFlag = 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumedFlag = 1;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Expects arguments set through newInstance; both the round bean and its round_show text are
     * taken from them here, before initView runs.
     */
    @Override
    protected void createRootView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new_list, container, false);
        roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
        roundShow = roundBean.getRound_show();
        pageIndex = getArguments().getInt("page_index");
    }

    @Override
    protected void initView() {
        // Fixed size tells the recycler that item changes do not resize the list itself. The
        // decoration adds 15-unit list spacing, created with the application context so it does
        // not keep the activity.
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), SpaceItemDecoration.TYPE_LIST, 15));
        isPrepared = true;
        lazyLoad();

        // Registered after lazyLoad, so the first load is started by lazyLoad itself rather than
        // by a refresh callback.
        mSwipeToLoadLayout.setOnRefreshListener(this);

        // Pulling down while the app bar is collapsed expands it instead of starting a refresh
        mSwipeToLoadLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int rawX = (int) event.getRawX();
                int rawY = (int) event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastTouchX = rawX;
                        lastTouchY = rawY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Positive means the finger moved down since the previous event. For
                        // example, Y going from 400 to 430 gives 30; if the host offset is then
                        // −120, the bar expands and refresh is turned off for this drag, while
                        // with offset 0 refresh is allowed.
                        int offsetY = rawY - lastTouchY;
                        lastTouchX = rawX;
                        lastTouchY = rawY;
                        if (offsetY > 0) {
                            if (IndexDdqNewFragment.appBarOffset < 0) {
                                IndexDdqNewFragment.appBarLayout.setExpanded(true, true);
                                // Refresh stays off until a later downward move sees the app bar
                                // fully expanded, offset 0, and turns it back on; upward moves
                                // change nothing.
                                mSwipeToLoadLayout.setRefreshEnabled(false);
                            } else {
                                mSwipeToLoadLayout.setRefreshEnabled(true);
                            }
                        }
                        LogUtil.debug("IndexDdqNewListFragment--mSwipeToLoadLayout-offsetY-->" + offsetY);

                        break;

                }
                // Returning false leaves the event to SwipeToLoadLayout, so the listener only
                // observes the gesture and adjusts state.
                return false;
            }
        });

    }

    /**
     * Re-reads the arguments if the round bean was lost, then records statistics. The page number
     * reported is one-based, so pageIndex 0 is recorded as "1".
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        if (isVisible) {
            if (roundBean == null) {
                roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
                roundShow = roundBean.getRound_show();
                pageIndex = getArguments().getInt("page_index");
            }
            PageStatUtil.recordPageName(getContext(), roundShow + "");
            PageStatUtil.recordPageInfo(getContext(),
                    (pageIndex + 1) + "",
                    "",
                    roundShow,
                    roundShow + "");
        }
    }

    @Override
    protected void initData() {
        super.initData();
        if (isVisible) {
            if (roundBean.getRound_show() != null) {

            }
        }
    }

    /**
     * The position is first reset to 1. On the first visible pass, while there is no adapter and
     * an activity is attached, the presenter builds the list and loads with code 70004. On later
     * passes the position is overwritten with the last visible item, so if item 7 is the last one
     * on screen, the presenter ends at 7.
     */
    @Override
    protected void lazyLoad() {
        if (isVisible && isPrepared) {

            presenter.updateCurrentPosition(1);
            if ((null == recyclerGoodsList.getAdapter())) {
                if (null != activity) {
                    presenter.initList();
                    presenter.loadData(70004);
                }
            } else {
                presenter.updateCurrentPosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    public void initPresenter() {
        // Must run before lazyLoad, which calls the presenter on every visible and prepared pass.
        presenter = new IndexDdqListFragmentPresenterImpl(this);
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    /**
     * Called by SwipeToLoadLayout when a pull completes; it reloads with code 70001, distinct from
     * the 70004 used for the first load.
     */
    @Override
    public void onRefresh() {
        presenter.loadData(70001);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRoundBean() {
        // The round this page was created for, as read from its arguments.
        return roundBean;
    }

    @Override
    public String getRoundTitle() {
        return null;
    }

    @Override
    public String getRoundSubtitle() {
        return null;
    }

    @Override
    public String getRoundTag() {
        return null;
    }


    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyBaseLayout() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        // Delegates to the host fragment's static view, which is null whenever no host view
        // exists.
        return IndexDdqNewFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return IndexDdqNewFragment.getFloatBtnNumLayout();
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return IndexDdqNewFragment.getFloatToTopLayout();
    }


    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        // Also read from the host's statics, so it follows the most recently created host view and
        // is null after that host's onDestroyView.
        return IndexDdqNewFragment.getCoordinatorLayout();
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return IndexDdqNewFragment.getAppBarLayout();
    }

}
