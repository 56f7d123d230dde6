/*
 * Carries, as fields with getters only, the user's sign flag, the reminder text shown while not
 * signed, and the unread message count.
 */
package com.weltafen.shoppingguide.page.index.home.bean;

/**
 * The signed-in user's sign state (with the remind text while not signed) and unread messages.
 */
public class HomeUserStateBean {
    private boolean signed;
    private String not_sign_remind;
    private int unread;

    public boolean isSigned() {
        return signed;
    }

    public String getNot_sign_remind() {
        return not_sign_remind;
    }

    public int getUnread() {
        return unread;
    }
}
