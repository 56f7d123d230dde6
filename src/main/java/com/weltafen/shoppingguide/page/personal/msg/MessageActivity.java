/*
 * Shows the message page with the event route of the IntentDataBean it was opened with as its
 * text.
 */
package com.weltafen.shoppingguide.page.personal.msg;

import com.dtk.lib_base.entity.IntentDataBean;
import com.weltafen.shoppingguide.ui.activity.base.PlainPageActivity;

/**
 * The message centre, which this build does not hold.
 */
public class MessageActivity extends PlainPageActivity {

    @Override
    protected String getPageTitle() {
        return "消息";
    }

    @Override
    protected String getPageText() {
        // The bean arrives as a serializable extra under "intentBean"; without it the text stays
        // empty.
        IntentDataBean bean = (IntentDataBean) getIntent().getSerializableExtra("intentBean");
        return bean == null ? "" : bean.getEventRoute();
    }
}
