/*
 * Lets the favourites presenter reach the host activity and each widget of the favourites screen.
 * These are the manage toggle, the two choice rows (invalid goods, all goods) with their checkbox
 * and count, the delete bar, the list with its pull-to-refresh layout, and the loading, error and
 * not-signed-in layouts. CollectPresenterImpl only reads and wires these views; it never creates
 * them.
 */
package com.weltafen.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface CollectView {
    /**
     * Serves as the Context for requests and the layout manager, and starts the login screen.
     */
    Activity getHostActivity();

    LinearLayout getCollectManageLayout();

    TextView getCollectManageText();

    LinearLayout getInvalidBaseLayout();

    LinearLayout getInvalidCbxLayout();

    CheckBox getInvalidCheckBox();

    TextView getInvalidRemindText();

    TextView getInvalidBracket1Text();

    TextView getInvalidNumText();

    TextView getInvalidBracket2Text();

    LinearLayout getAllBaseLayout();

    LinearLayout getAllCbxLayout();

    CheckBox getAllCheckBox();

    TextView getAllRemindText();

    TextView getAllBracket1Text();

    TextView getAllNumText();

    TextView getAllBracket2Text();

    LinearLayout getCollectDeleteLayout();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();

    LinearLayout getLoadingLayout();

    TextView getLoadingMessageText();

    LinearLayout getNotLoginLayout();
}
