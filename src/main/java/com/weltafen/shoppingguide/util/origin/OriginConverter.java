/*
 * Maps a goods origin string to the share service's type number. Only "jd" and "pdd" are matched,
 * and anything else, null included, gives ORIGIN_TAOBAO.
 */
package com.weltafen.shoppingguide.util.origin;

/**
 * The shop a goods comes from, as the type number the share service takes.
 */
public class OriginConverter {
    public static final int ORIGIN_TAOBAO = 1;
    public static final int ORIGIN_JD = 2;
    public static final int ORIGIN_PDD = 3;

    /**
     * The match is case-sensitive, so "JD" gives 1.
     */
    public static int toOriginType(String origin) {
        if ("jd".equals(origin)) {
            return ORIGIN_JD;
        }
        if ("pdd".equals(origin)) {
            return ORIGIN_PDD;
        }
        return ORIGIN_TAOBAO;
    }
}
