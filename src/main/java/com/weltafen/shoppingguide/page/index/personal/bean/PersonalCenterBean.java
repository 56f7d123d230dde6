/*
 * Holds the personal centre response: the signed-in user or null, three grid entry lists and one
 * configured activity.
 */
package com.weltafen.shoppingguide.page.index.personal.bean;

import java.util.List;

/**
 * The personal centre: the grids (taoke tools, hot activities, common tools), the configured
 * activity, and the user when signed in (else null).
 */
public class PersonalCenterBean {
    /**
     * Null means signed out; showUser then shows the default logo and hides the user-only parts.
     */
    private User user;
    /**
     * Each list may be null or empty, and showGrid then hides its section.
     */
    private List<Entry> tk_tools;
    private List<Entry> activities;
    private List<Entry> tools;
    /**
     * Hidden when null or when its picture is empty.
     */
    private Entry config_act;

    public User getUser() {
        return user;
    }

    public List<Entry> getTk_tools() {
        return tk_tools;
    }

    public List<Entry> getActivities() {
        return activities;
    }

    public List<Entry> getTools() {
        return tools;
    }

    public Entry getConfig_act() {
        return config_act;
    }

    /** A grid entry or the configured activity: a name and a picture. */
    public static class Entry {
        private String name;
        private String pic;

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }
    }

    /**
     * The month estimates arrive as text and are shown as given; points are shown as a number.
     */
    public static class User {
        private String name;
        private String logo;
        private boolean signed;
        private String not_sign_remind;
        private int points;
        private String estimate_this_month;
        private String estimate_last_month;

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public boolean isSigned() {
            return signed;
        }

        public String getNot_sign_remind() {
            return not_sign_remind;
        }

        public int getPoints() {
            return points;
        }

        public String getEstimate_this_month() {
            return estimate_this_month;
        }

        public String getEstimate_last_month() {
            return estimate_last_month;
        }
    }
}
