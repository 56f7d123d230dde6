package com.dtk.lib_base;

public class BaseConstants {
    public static final String EXTRA_BEAN = "extra_bean";
}
