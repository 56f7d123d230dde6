// Stand-in for the maker's library: the intent extra key of a page's bean.
package com.dtk.lib_base;

public class BaseConstants {
    public static final String EXTRA_BEAN = "extra_bean";
}
