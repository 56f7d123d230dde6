package stubserver;

import com.google.gson.JsonPrimitive;

import static stubserver.ApiServer.page;
import static stubserver.ApiServer.param;

/**
 * Part of the API server stand-in (see ApiServer): the 9.9 tab and its gather lists.
 */
class NineRoutes {

    static void register(ApiServer server) {
        // nine/gather: the goods with tag "tag", paged.
        server.route("nine/gather", params -> {
            String tag = param(params, "tag", "");
            return page(server.goods(goods -> goods.getAsJsonArray("tags").contains(new JsonPrimitive(tag))), params);
        });
    }
}
