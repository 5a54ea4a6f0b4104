/*
 * Stand-in for the shop's API server, which can't be had here. It listens on this machine and
 * answers every route the app calls (the "r" query parameter), computing each answer from the
 * seed files in stubs/stubserver/seed and the request. Start: see the README.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class StubApiServer {

    /** One route: computes the answer (an object written as JSON, or a String sent as HTML). */
    public interface Route {
        Object answer(Map<String, String> query) throws Exception;
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final JsonObject seed = new JsonObject();
    private HttpServer http;

    /** Reads every .json file of the seed folder; their top-level members make one seed. */
    public StubApiServer(File seedDir) throws IOException {
        File[] files = seedDir.listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) {
            throw new IOException("no seed folder: " + seedDir);
        }
        for (File f : files) {
            JsonObject o = new JsonParser().parse(new String(Files.readAllBytes(f.toPath()),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                seed.add(e.getKey(), e.getValue());
            }
        }
        CategoryRoutes.register(this);
        HomeRoutes.register(this);
        DdqRoutes.register(this);
        RankRoutes.register(this);
        NineRoutes.register(this);
        PersonalRoutes.register(this, UserRoutes.register(this));
        SearchRoutes.register(this);
    }

    public void route(String name, Route route) {
        routes.put(name, route);
    }

    public JsonArray seed(String name) {
        return seed.getAsJsonArray(name);
    }

    /** Starts listening on 127.0.0.1 (port 0 takes a free one) and returns the port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
        Route route = routes.get(query.get("r"));
        int code = 200;
        String body;
        String type = "application/json; charset=utf-8";
        try {
            if (route == null) {
                code = 404;
                body = "{\"status\":404,\"msg\":\"no route\"}";
            } else {
                Object answer = route.answer(query);
                if (answer instanceof String) {
                    body = (String) answer;
                    type = "text/html; charset=utf-8";
                } else {
                    body = new Gson().toJson(answer);
                }
            }
        } catch (Exception e) {
            code = 500;
            body = "{\"status\":500,\"msg\":\"" + e.getClass().getSimpleName() + "\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, String> parseQuery(String raw) throws UnsupportedEncodingException {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return q;
    }

    /** The usual answer: status 0 and the data. */
    public static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.add("data", new Gson().toJsonTree(data));
        return o;
    }

    /** An answer with a non-zero status and a message. */
    public static JsonObject fail(int status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        return o;
    }

    /**
     * The seed goods that pass the filter, sorted when a comparator is given, then the page
     * asked for ("page" from 1, "size" per page, 20 by default).
     */
    public List<JsonObject> goods(Predicate<JsonObject> filter, Comparator<JsonObject> sort,
                                  Map<String, String> query) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed("goods")) {
            if (filter.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        if (sort != null) {
            out.sort(sort);
        }
        int page = Math.max(1, intParam(query, "page", 1));
        int size = Math.max(1, intParam(query, "size", 20));
        int from = Math.min(out.size(), (page - 1) * size);
        return new ArrayList<>(out.subList(from, Math.min(out.size(), from + size)));
    }

    /** Sorts by a numeric field, highest first. */
    public static Comparator<JsonObject> byNumberDesc(String field) {
        return (a, b) -> Double.compare(b.get(field).getAsDouble(), a.get(field).getAsDouble());
    }

    public static int intParam(Map<String, String> query, String name, int fallback) {
        try {
            return Integer.parseInt(query.get(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** java stubserver.StubApiServer [port] [seed folder] */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8360;
        File dir = new File(args.length > 1 ? args[1] : "stubs/stubserver/seed");
        int bound = new StubApiServer(dir).start(port);
        System.out.println("stub API server on http://127.0.0.1:" + bound + "/");
    }
}
