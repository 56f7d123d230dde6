package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import static stubserver.ApiServer.param;

/**
 * Part of the API server stand-in (see ApiServer): its share routes.
 */
class ShareRoutes {

    static void register(ApiServer server) {
        JsonObject share = server.catalogue().getAsJsonObject("share");
        // share/poster: the share content of the goods "id" (its link), which the poster's QR
        // code holds.
        server.route("share/poster", params -> {
            String id = param(params, "id", "");
            List<JsonObject> found = server.goods(goods -> goods.get("id").getAsString().equals(id));
            if (found.isEmpty()) {
                throw new IllegalArgumentException("no goods " + id);
            }
            return new JsonPrimitive(share.get("poster_link").getAsString() + found.get(0).get("goods_id").getAsString());
        });
        // share/question: the question page's HTML, URL-encoded.
        server.route("share/question", params ->
                new JsonPrimitive(URLEncoder.encode(share.get("question").getAsString(), StandardCharsets.UTF_8)));
    }
}
