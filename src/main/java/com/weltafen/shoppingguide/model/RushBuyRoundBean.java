/*
 * Holds one rush-buy round as Gson parses it. The current flag is an int and not a boolean, and
 * the class comment reads 1 as current.
 */
package com.weltafen.shoppingguide.model;

import java.io.Serializable;

/**
 * A rush-buy round: its id, the time it shows, its state text and whether it is the current one.
 */
public class RushBuyRoundBean implements Serializable {
    private String round;
    private String round_show;
    private String status;
    private int is_current;

    public String getRound() {
        return round;
    }

    public String getRound_show() {
        return round_show;
    }

    public String getStatus() {
        return status;
    }

    public int getIs_current() {
        return is_current;
    }
}
