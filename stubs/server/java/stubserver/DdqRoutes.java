package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static stubserver.ApiServer.param;

/**
 * Part of the API server stand-in (see ApiServer): the rush-buy rounds and their goods.
 */
class DdqRoutes {

    static void register(ApiServer server) {
        JsonArray rounds = server.catalogue().getAsJsonObject("ddq").getAsJsonArray("rounds");
        // ddq/rounds: the day's rounds in order, the current one with is_current 1.
        server.route("ddq/rounds", params -> rounds);
        // ddq/goods: the goods of round "round", the current round and whether "round" has started.
        server.route("ddq/goods", params -> {
            String round = param(params, "round", "");
            int asked = -1;
            int current = -1;
            for (int i = 0; i < rounds.size(); i++) {
                JsonObject item = rounds.get(i).getAsJsonObject();
                if (item.get("round").getAsString().equals(round)) {
                    asked = i;
                }
                if (item.get("is_current").getAsInt() == 1) {
                    current = i;
                }
            }
            if (asked < 0) {
                throw new IllegalArgumentException("no round " + round);
            }
            JsonArray list = new JsonArray();
            server.goods(goods -> round.equals(goods.get("round").getAsString())).forEach(list::add);
            JsonObject answer = new JsonObject();
            answer.add("current_round", rounds.get(current).getAsJsonObject().get("round"));
            answer.addProperty("is_started", asked <= current ? 1 : 0);
            answer.add("list", list);
            answer.add("banner", new JsonArray());
            return answer;
        });
    }
}
