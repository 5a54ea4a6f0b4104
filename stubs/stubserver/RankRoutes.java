/*
 * Part of the stand-in API server (see StubApiServer): the rank and half-price routes.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class RankRoutes {

    static void register(StubApiServer server) {
        // The categories of the rank lists.
        server.route("rank/classes", q -> StubApiServer.ok(server.seed("classes")));
        // A category's goods, best sellers first.
        server.route("rank/goods", q -> {
            int cid = StubApiServer.intParam(q, "cid", 0);
            return StubApiServer.ok(server.goods(g -> g.get("cid").getAsInt() == cid,
                    StubApiServer.byNumberDesc("sell_num"), q));
        });
        // The half-price rounds: one for each round that some goods are in.
        server.route("half/rounds", q -> {
            TreeSet<Integer> numbers = new TreeSet<>();
            for (JsonElement g : server.seed("goods")) {
                numbers.add(g.getAsJsonObject().get("half_round").getAsInt());
            }
            List<JsonObject> rounds = new ArrayList<>();
            for (int n : numbers) {
                JsonObject round = new JsonObject();
                round.addProperty("round", String.valueOf(n));
                round.addProperty("round_show", "第" + n + "场");
                rounds.add(round);
            }
            return StubApiServer.ok(rounds);
        });
        // A round's goods.
        server.route("half/goods", q -> {
            int round = StubApiServer.intParam(q, "round", 0);
            return StubApiServer.ok(server.goods(g -> g.get("half_round").getAsInt() == round, null, q));
        });
    }
}
