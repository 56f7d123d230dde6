// Stand-in for the maker's library: builds the request parameters with the user's token.
package com.dtk.lib_net.params;

import android.content.Context;

import com.google.gson.Gson;
import com.weltafen.shoppingguide.util.common.LoginUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The request parameters as JSON, with the saved user token added.
 */
public class ParamsUtil {

    public static String buildParams(Map<String, String> params, Context context) {
        Map<String, String> all = new HashMap<>(params);
        all.put("token", LoginUtil.getToken(context));
        return new Gson().toJson(all);
    }
}
