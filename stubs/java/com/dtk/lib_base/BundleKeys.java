// Stand-in for the maker's library: the bundle key of a fragment's bean.
package com.dtk.lib_base;

public class BundleKeys {
    public static final String KEY_BEAN = "key_bean";
}
