package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

import static stubserver.ApiServer.intParam;
import static stubserver.ApiServer.page;

/**
 * Part of the API server stand-in (see ApiServer): the brand hall.
 */
class BrandRoutes {

    static void register(ApiServer server) {
        // brand/cates: the brand categories.
        server.route("brand/cates", params -> brands(server).get("cates"));
        // brand/list: the brands of category "cate_id".
        server.route("brand/list", params -> brandsOf(server, params));
        // brand/goods: the goods of those brands, paged.
        server.route("brand/goods", params -> {
            Set<JsonElement> ids = new HashSet<>();
            for (JsonElement brand : brandsOf(server, params)) {
                ids.add(brand.getAsJsonObject().get("id"));
            }
            return page(server.goods(goods -> ids.contains(goods.get("brand_id"))), params);
        });
    }

    private static JsonObject brands(ApiServer server) {
        return server.catalogue().getAsJsonObject("brands");
    }

    private static JsonArray brandsOf(ApiServer server, JsonObject params) {
        int cateId = intParam(params, "cate_id", 0);
        boolean known = false;
        for (JsonElement cate : brands(server).getAsJsonArray("cates")) {
            known |= cate.getAsJsonObject().get("id").getAsInt() == cateId;
        }
        if (!known) {
            throw new IllegalArgumentException("no brand category " + cateId);
        }
        JsonArray found = new JsonArray();
        for (JsonElement brand : brands(server).getAsJsonArray("list")) {
            if (brand.getAsJsonObject().get("cate_id").getAsInt() == cateId) {
                found.add(brand);
            }
        }
        return found;
    }
}
