/*
 * Abstract FrameLayout base that takes on the Checkable contract, so subclasses must supply the
 * checked-state methods; it only passes the context to FrameLayout.
 */
package com.weltafen.shoppingguide.page.index.category.widget.verticaltablayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

public abstract class CheckableFrameLayout extends FrameLayout implements Checkable {

    public CheckableFrameLayout(Context context) {
        super(context);
    }

}
