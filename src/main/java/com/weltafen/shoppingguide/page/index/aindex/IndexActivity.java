/*
 * Hosts the app's main tabs in one frame. initView builds one fragment per tab, swaps in any the
 * FragmentManager restored by tag, wires the bar buttons and shows a tab. showTab is the single
 * path that adds, hides and shows fragments and sets currentTab and the bar selection. currentTab
 * also routes new intents and key presses to the shown tab. The TAB_ constants index both the
 * fragment array and TAB_VIEW_IDS, so all three must keep the same order.
 */
package com.weltafen.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.dataoke.shoppingguide.app558816.R;
import com.weltafen.shoppingguide.page.index.category.IndexCategoryPro2Fg;
import com.weltafen.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.weltafen.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.weltafen.shoppingguide.page.index.home.IndexHomeNewFragment;
import com.weltafen.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.weltafen.shoppingguide.page.index.personal.IndexPersonalCenterFragment;
import com.weltafen.shoppingguide.ui.activity.base.BaseFgActivity;
import com.weltafen.shoppingguide.ui.fragment.base.BaseChildFragment;

/**
 * The start page: the six index tabs behind a bottom bar. A tab is added the first time it is
 * chosen, hidden, and then shown, so that showing it makes it visible; the others are hidden.
 */
public class IndexActivity extends BaseFgActivity {
    public static final int TAB_HOME = 0;
    public static final int TAB_CATEGORY = 1;
    public static final int TAB_NINE = 2;
    public static final int TAB_DDQ = 3;
    public static final int TAB_COLLECT = 4;
    public static final int TAB_PERSONAL = 5;
    /**
     * A button's position here is its tab index.
     */
    private static final int[] TAB_VIEW_IDS = {R.id.tv_index_tab_home, R.id.tv_index_tab_category,
            R.id.tv_index_tab_nine, R.id.tv_index_tab_ddq, R.id.tv_index_tab_collect, R.id.tv_index_tab_personal};

    private final BaseChildFragment[] tabs = new BaseChildFragment[TAB_VIEW_IDS.length];
    /**
     * -1 means no tab is shown yet, so the first showTab hides nothing.
     */
    private int currentTab = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        tabs[TAB_HOME] = IndexHomeNewFragment.newInstance("home");
        tabs[TAB_CATEGORY] = IndexCategoryPro2Fg.newInstance();
        tabs[TAB_NINE] = IndexNineNewFragment.newInstance("nine");
        tabs[TAB_DDQ] = IndexDdqNewFragment.newInstance("ddq");
        tabs[TAB_COLLECT] = IndexCollectFragment.newInstance("collect");
        tabs[TAB_PERSONAL] = IndexPersonalCenterFragment.newInstance("personal");
        // A restarted index (a rotation, say) gets its tabs back from Android: they take the new
        // ones' place, and the one that was shown is hidden and shown again like a chosen tab.
        int shown = TAB_HOME;
        for (int i = 0; i < tabs.length; i++) {
            // Restored fragments are found again by the tag showTab gives them.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("index_tab_" + i);
            if (restored != null) {
                tabs[i] = (BaseChildFragment) restored;
                if (!restored.isHidden()) {
                    shown = i;
                    // If several restored tabs are visible, all are hidden and the highest index
                    // is shown. commitNow applies each hide before showTab builds its own
                    // transaction.
                    getSupportFragmentManager().beginTransaction().hide(restored).commitNow();
                }
            }
        }
        for (int id : TAB_VIEW_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        showTab(shown);
    }

    @Override
    public void onClick(View v) {
        // An id that is not in the bar does nothing.
        for (int i = 0; i < TAB_VIEW_IDS.length; i++) {
            if (TAB_VIEW_IDS[i] == v.getId()) {
                showTab(i);
            }
        }
    }

    public void showTab(int index) {
        FragmentManager fm = getSupportFragmentManager();
        BaseChildFragment tab = tabs[index];
        if (!tab.isAdded()) {
            // commitNow finishes the add synchronously, so isAdded is true on the next call and
            // the show below acts on an attached fragment.
            fm.beginTransaction().add(R.id.frame_index_content, tab, "index_tab_" + index).hide(tab).commitNow();
        }
        FragmentTransaction transaction = fm.beginTransaction();
        // Re-choosing the current tab only shows it again; nothing is hidden.
        if (currentTab >= 0 && currentTab != index) {
            transaction.hide(tabs[currentTab]);
        }
        // A plain commit, so the swap runs asynchronously, while currentTab and the bar update at
        // once.
        transaction.show(tab).commit();
        currentTab = index;
        refreshHomeState();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * The home page was refreshed: the bottom bar goes back to the home tab.
     */
    public void notifyHomeRefresh() {
        // On home already, nothing happens.
        if (currentTab != TAB_HOME) {
            showTab(TAB_HOME);
        }
    }

    /**
     * Marks the current tab in the bottom bar.
     */
    public void refreshHomeState() {
        for (int i = 0; i < TAB_VIEW_IDS.length; i++) {
            findViewById(TAB_VIEW_IDS[i]).setSelected(i == currentTab);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that later getIntent calls see it. The intent is passed on only to the shown
        // tab, and to none before the first showTab.
        setIntent(intent);
        if (currentTab >= 0) {
            tabs[currentTab].onNewIntent(intent);
        }
    }

    /**
     * The current tab's key helper sees the key first; a back key that the tab used goes no
     * further.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean tabUsedKey;
        // The collect tab, and -1 before any tab is shown, fall to the default, where no helper is
        // asked.
        switch (currentTab) {
            case TAB_HOME:
                tabUsedKey = IndexHomeNewFragment.handleBackKey(keyCode, event);
                break;
            case TAB_CATEGORY:
                tabUsedKey = IndexCategoryPro2Fg.isNotBackKey(keyCode, event);
                break;
            case TAB_NINE:
                tabUsedKey = IndexNineNewFragment.isNotBackKey(keyCode, event);
                break;
            case TAB_DDQ:
                tabUsedKey = IndexDdqNewFragment.isNotBackKey(keyCode, event);
                break;
            case TAB_PERSONAL:
                tabUsedKey = IndexPersonalCenterFragment.isNotBackKey(keyCode, event);
                break;
            default:
                tabUsedKey = false;
                break;
        }
        // Only a back key is swallowed; other keys reach super even when the helper returned true.
        if (tabUsedKey && keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
