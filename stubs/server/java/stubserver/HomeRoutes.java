package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Comparator;
import java.util.List;

import static stubserver.ApiServer.intParam;
import static stubserver.ApiServer.page;
import static stubserver.ApiServer.param;

/**
 * Part of the API server stand-in (see ApiServer): the home tab and its pages, from the
 * catalogue's "home" section, the goods' feeds and categories, and the users' state.
 */
class HomeRoutes {

    static void register(ApiServer server) {
        JsonObject home = server.catalogue().getAsJsonObject("home");
        server.route("home/tabs", params -> home.get("tabs"));
        server.route("home/hot_words", params -> home.get("hot_words"));
        // home/config: whether the strategy entry and the float ad show, and the page the strategy opens.
        server.route("home/config", params -> {
            JsonObject config = new JsonObject();
            config.add("strategy", home.get("strategy"));
            config.add("float_ad", home.get("float_ad"));
            return config;
        });
        // home/sign, home/message: the signed-in user's sign state and unread messages.
        server.route("home/sign", params -> {
            JsonObject user = server.signedIn(params);
            JsonObject state = new JsonObject();
            state.add("signed", user.get("signed"));
            state.add("not_sign_remind", user.get("not_sign_remind"));
            return state;
        });
        server.route("home/message", params -> {
            JsonObject state = new JsonObject();
            state.add("unread", server.signedIn(params).get("unread"));
            return state;
        });
        // home/pick: the goods of feed "feed" (pick or find), paged.
        server.route("home/pick", params -> {
            JsonPrimitive feed = new JsonPrimitive(param(params, "feed", "pick"));
            return page(server.goods(goods -> goods.getAsJsonArray("feeds").contains(feed)), params);
        });
        // home/category: the goods of category "cid" in the order "sort" (a key of the home orders), paged.
        server.route("home/category", params -> {
            int cid = intParam(params, "cid", 0);
            List<JsonObject> goods = server.goods(item -> item.get("cid").getAsInt() == cid);
            goods.sort(order(param(params, "sort", "default")));
            return page(goods, params);
        });
        // home/banner: the banner of category "cid" (none when it has none) and the orders its list offers.
        server.route("home/banner", params -> {
            JsonObject top = new JsonObject();
            for (JsonElement banner : home.getAsJsonArray("banners")) {
                if (banner.getAsJsonObject().get("cid").getAsInt() == intParam(params, "cid", 0)) {
                    top.add("banner", banner);
                }
            }
            top.add("orders", home.get("orders"));
            return top;
        });
        // home/web: the HTML of web page "page".
        server.route("home/web", params -> {
            JsonElement html = home.getAsJsonObject("web_pages").get(param(params, "page", ""));
            if (html == null) {
                throw new IllegalArgumentException("no web page " + param(params, "page", ""));
            }
            return html;
        });
    }


    /** default: catalogue order; sales: most sold first; price: cheapest first; coupon: biggest coupon first. */
    private static Comparator<JsonObject> order(String sort) {
        switch (sort) {
            case "default":
                return (a, b) -> 0;
            case "sales":
                return Comparator.comparingInt((JsonObject goods) -> goods.get("sales").getAsInt()).reversed();
            case "price":
                return Comparator.comparingDouble(goods -> goods.get("price").getAsDouble());
            case "coupon":
                return Comparator.comparingDouble((JsonObject goods) -> goods.get("quan_price").getAsDouble()).reversed();
            default:
                throw new IllegalArgumentException("unknown sort " + sort);
        }
    }
}
