package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in for the app's API server, which can't be had: a small HTTP server on loopback.
 * POST /api takes the JSON parameters that ParamsUtil builds (form field "data"), dispatches on
 * their route "r" and answers {"status":0,"msg":"ok","data":...} from catalogue.json beside it
 * and its own state: each user's favourites, sign-in and messages, keyed by the token that
 * ParamsUtil sends. GET /pics/NAME serves the pictures that the catalogue names. "{base}" in an
 * answer becomes this server's base URL.
 *
 * Run on its own: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubserver.ApiServer
 */
public class ApiServer {
    public static final File HOME = new File("stubs/server");

    /** The answer of one route, given the request's parameters. */
    public interface Route {
        JsonElement answer(JsonObject params);
    }

    private final HttpServer http;
    private final JsonObject catalogue;
    private final Map<String, JsonObject> users = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();

    private ApiServer(int port) throws IOException {
        catalogue = new JsonParser().parse(new String(Files.readAllBytes(new File(HOME, "catalogue.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement user : catalogue.getAsJsonArray("users")) {
            JsonObject copy = user.getAsJsonObject().deepCopy();
            users.put(copy.get("token").getAsString(), copy);
        }
        CategoryRoutes.register(this);
        HomeRoutes.register(this);
        NineRoutes.register(this);
        DdqRoutes.register(this);
        UserRoutes.register(this);
        BrandRoutes.register(this);
        ShareRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api", this::handleApi);
        http.createContext("/pics/", this::handlePicture);
        http.start();
    }

    /** Starts on a free loopback port and points the app at it (system property api.base.url). */
    public static ApiServer startForApp() throws IOException {
        ApiServer server = new ApiServer(0);
        System.setProperty("api.base.url", server.baseUrl());
        return server;
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in at " + server.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public void route(String name, Route route) {
        routes.put(name, route);
    }

    public JsonObject catalogue() {
        return catalogue;
    }

    /** The state of the user that the request's token names; null when it names none. */
    public JsonObject user(JsonObject params) {
        return users.get(param(params, "token", ""));
    }

    /** The state of the request's signed-in user; a bad request (400) when it names none. */
    public JsonObject signedIn(JsonObject params) {
        JsonObject user = user(params);
        if (user == null) {
            throw new IllegalArgumentException("not signed in");
        }
        return user;
    }

    public static String param(JsonObject params, String key, String fallback) {
        JsonElement value = params.get(key);
        return value == null || value.isJsonNull() || value.getAsString().isEmpty() ? fallback : value.getAsString();
    }

    public static int intParam(JsonObject params, String key, int fallback) {
        try {
            return Integer.parseInt(param(params, key, String.valueOf(fallback)));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(key + " is not a number");
        }
    }

    /** The catalogue's goods that pass the filter, in catalogue order. */
    public List<JsonObject> goods(Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement item : catalogue.getAsJsonArray("goods")) {
            if (filter.test(item.getAsJsonObject())) {
                found.add(item.getAsJsonObject());
            }
        }
        return found;
    }

    /** Page "page" (from 1) of "page_size" items: {"total": all items, "list": that page}. */
    public static JsonObject page(List<JsonObject> items, JsonObject params) {
        int page = intParam(params, "page", 1);
        int size = intParam(params, "page_size", 10);
        if (page < 1 || size < 1) {
            throw new IllegalArgumentException("page and page_size start at 1");
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
            list.add(items.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total", items.size());
        answer.add("list", list);
        return answer;
    }

    private void handleApi(HttpExchange exchange) throws IOException {
        JsonObject reply = new JsonObject();
        int code = 200;
        try {
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            String data = "";
            for (String field : body.split("&")) {
                if (field.startsWith("data=")) {
                    data = URLDecoder.decode(field.substring(5), "UTF-8");
                }
            }
            JsonObject params = new JsonParser().parse(data).getAsJsonObject();
            Route route = routes.get(param(params, "r", ""));
            if (route == null) {
                code = 404;
                reply.addProperty("status", 404);
                reply.addProperty("msg", "unknown route " + param(params, "r", ""));
            } else {
                reply.addProperty("status", 0);
                reply.addProperty("msg", "ok");
                reply.add("data", route.answer(params));
            }
        } catch (RuntimeException e) {
            code = 400;
            reply.addProperty("status", 400);
            reply.addProperty("msg", String.valueOf(e.getMessage()));
        }
        byte[] bytes = new Gson().toJson(reply).replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, code, bytes);
    }

    private void handlePicture(HttpExchange exchange) throws IOException {
        File file = new File(new File(HOME, "pics"), new File(exchange.getRequestURI().getPath()).getName());
        if (!file.isFile()) {
            send(exchange, 404, new byte[0]);
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        send(exchange, 200, Files.readAllBytes(file.toPath()));
    }

    private static void send(HttpExchange exchange, int code, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
