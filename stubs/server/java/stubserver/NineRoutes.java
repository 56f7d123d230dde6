package stubserver;

import com.google.gson.JsonPrimitive;

import static stubserver.ApiServer.intParam;
import static stubserver.ApiServer.page;
import static stubserver.ApiServer.param;

/**
 * Part of the API server stand-in (see ApiServer): the 9.9 tab and its gather lists.
 */
class NineRoutes {

    static void register(ApiServer server) {
        // nine/index: the navigation entries and the 9.9 categories.
        server.route("nine/index", params -> server.catalogue().getAsJsonObject("nine"));
        // nine/goods: the goods of 9.9 category "cid", paged.
        server.route("nine/goods", params -> {
            int cid = intParam(params, "cid", 0);
            return page(server.goods(goods -> goods.get("nine_cid").getAsInt() == cid), params);
        });
        // nine/gather: the goods with tag "tag", paged.
        server.route("nine/gather", params -> {
            String tag = param(params, "tag", "");
            return page(server.goods(goods -> goods.getAsJsonArray("tags").contains(new JsonPrimitive(tag))), params);
        });
    }
}
