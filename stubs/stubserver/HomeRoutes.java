/*
 * Part of the stand-in API server (see StubApiServer): the home page's routes.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

public class HomeRoutes {

    static void register(StubApiServer server) {
        // The classes of the home tabs.
        server.route("home/classes", q -> StubApiServer.ok(server.seed("classes")));
        // The float ad: the home module of type float_ad, none when the seed has none.
        server.route("home/float-ad", q -> {
            for (JsonElement m : server.seed("home_modules")) {
                if (m.getAsJsonObject().get("module_type").getAsString().equals("float_ad")) {
                    return StubApiServer.ok(m);
                }
            }
            return StubApiServer.ok(null);
        });
        // The pick: goods whose coupon is still valid, best sellers first, and what their coupons save.
        server.route("home/pick", q -> {
            long now = System.currentTimeMillis() / 1000;
            List<JsonObject> list = server.goods(g -> g.get("coupon_end").getAsLong() > now,
                    StubApiServer.byNumberDesc("sell_num"), q);
            long saving = 0;
            for (JsonObject g : list) {
                saving += g.get("coupon_value").getAsLong();
            }
            JsonObject pick = new JsonObject();
            pick.addProperty("saving", saving);
            pick.add("list", new Gson().toJsonTree(list));
            return StubApiServer.ok(pick);
        });
        // A class's goods in the asked order: 1 best sellers first, 2 cheapest first, else as seeded.
        server.route("home/class-goods", q -> {
            int cid = StubApiServer.intParam(q, "cid", 0);
            int sort = StubApiServer.intParam(q, "sort", 0);
            Comparator<JsonObject> order = sort == 1 ? StubApiServer.byNumberDesc("sell_num")
                    : sort == 2 ? StubApiServer.byNumberDesc("price").reversed() : null;
            return StubApiServer.ok(server.goods(g -> g.get("cid").getAsInt() == cid, order, q));
        });
    }
}
