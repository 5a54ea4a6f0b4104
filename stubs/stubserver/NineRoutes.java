/*
 * Part of the stand-in API server (see StubApiServer): the 9.9 page's routes.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class NineRoutes {

    /** Goods priced at 9.9 or less. */
    static boolean isNine(JsonObject goods) {
        return goods.get("price").getAsDouble() <= 9.9;
    }

    static void register(StubApiServer server) {
        // The navigation entries, and the tabs: "all", then each class that has 9.9 goods.
        server.route("nine/index", q -> {
            JsonArray tabs = new JsonArray();
            tabs.add(tab(0, "全部"));
            for (JsonElement c : server.seed("classes")) {
                int cid = c.getAsJsonObject().get("cid").getAsInt();
                if (!server.goods(g -> isNine(g) && g.get("cid").getAsInt() == cid, null, q).isEmpty()) {
                    tabs.add(tab(cid, c.getAsJsonObject().get("name").getAsString()));
                }
            }
            Map<String, JsonArray> data = new HashMap<>();
            data.put("navigation", server.seed("nine_navigation"));
            data.put("tabs", tabs);
            return StubApiServer.ok(data);
        });
        // The 9.9 goods of one class ("cid"; 0 for all).
        server.route("nine/goods-list", q -> {
            int cid = StubApiServer.intParam(q, "cid", 0);
            return StubApiServer.ok(server.goods(g -> isNine(g) && (cid == 0 || g.get("cid").getAsInt() == cid),
                    null, q));
        });
    }

    private static JsonObject tab(int cid, String name) {
        JsonObject tab = new JsonObject();
        tab.addProperty("cid", cid);
        tab.addProperty("name", name);
        return tab;
    }
}
