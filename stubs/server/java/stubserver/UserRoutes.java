package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import static stubserver.ApiServer.param;

/**
 * Part of the API server stand-in (see ApiServer): sign-in by a catalogue user's name, and the
 * user's favourites and personal centre, keyed by the request's token.
 */
class UserRoutes {

    static void register(ApiServer server) {
        // user/login: the token of the catalogue user whose name is "name" exactly (case counts); else a bad request.
        server.route("user/login", params -> {
            for (JsonElement user : server.catalogue().getAsJsonArray("users")) {
                if (user.getAsJsonObject().get("name").getAsString().equals(param(params, "name", ""))) {
                    return user.getAsJsonObject().get("token");
                }
            }
            throw new IllegalArgumentException("unknown user");
        });
        // user/collect: the goods of the user's favourites, in catalogue order.
        server.route("user/collect", params -> {
            JsonArray ids = server.signedIn(params).getAsJsonArray("favourites");
            JsonArray list = new JsonArray();
            server.goods(goods -> ids.contains(goods.get("id"))).forEach(list::add);
            return list;
        });
        // user/collect/delete: drops the goods "ids" (comma-separated) from the favourites; answers how many remain.
        server.route("user/collect/delete", params -> {
            JsonArray ids = server.signedIn(params).getAsJsonArray("favourites");
            for (String id : param(params, "ids", "").split(",")) {
                ids.remove(new JsonPrimitive(id));
            }
            return new JsonPrimitive(ids.size());
        });
        // user/personal: the catalogue's grids and activity picture, and "user" when signed in.
        server.route("user/personal", params -> {
            JsonObject answer = server.catalogue().getAsJsonObject("personal").deepCopy();
            JsonObject user = server.user(params);
            if (user != null) {
                answer.add("user", user);
            }
            return answer;
        });
    }
}
