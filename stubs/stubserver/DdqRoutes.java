/*
 * Part of the stand-in API server (see StubApiServer): the rush-buy (ddq) routes. The rounds are
 * the seed goods' ddq_round times ("HH:mm", today); each round's state comes from this server's
 * clock.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.TreeSet;
import java.util.ArrayList;

public class DdqRoutes {

    static final int COMING = 0;
    static final int ON_NOW = 1;
    static final int OVER = 2;

    static void register(StubApiServer server) {
        // Today's rounds in time order, each with its state; current_round is the one on now, or
        // the first round while none has started.
        server.route("ddq/rounds", q -> {
            List<String> rounds = rounds(server);
            String now = now();
            JsonArray out = new JsonArray();
            for (String r : rounds) {
                JsonObject o = new JsonObject();
                o.addProperty("round", r);
                o.addProperty("round_show", r);
                o.addProperty("status", status(rounds, r, now));
                out.add(o);
            }
            JsonObject answer = StubApiServer.ok(out);
            answer.addProperty("current_round", current(rounds, now));
            return answer;
        });
        // The goods of the round "round", best sellers first (the page's data: current round,
        // whether this round has started, its list).
        server.route("ddq/goods", q -> {
            String round = q.get("round");
            JsonArray list = new JsonArray();
            for (JsonObject g : server.goods(o -> o.get("ddq_round").getAsString().equals(round),
                    StubApiServer.byNumberDesc("sell_num"), q)) {
                JsonObject item = g.deepCopy();
                item.add("goods_id", g.get("id"));
                list.add(item);
            }
            String now = now();
            JsonObject data = new JsonObject();
            data.addProperty("current_round", current(rounds(server), now));
            data.addProperty("is_started", round != null && round.compareTo(now) <= 0 ? 1 : 0);
            data.add("list", list);
            return StubApiServer.ok(data);
        });
    }

    private static String now() {
        return LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"));
    }

    private static List<String> rounds(StubApiServer server) {
        TreeSet<String> rounds = new TreeSet<>();
        for (JsonElement g : server.seed("goods")) {
            rounds.add(g.getAsJsonObject().get("ddq_round").getAsString());
        }
        return new ArrayList<>(rounds);
    }

    /** Over once the next round has started, on now from its own start, else coming. */
    static int status(List<String> rounds, String round, String now) {
        int i = rounds.indexOf(round);
        if (round.compareTo(now) > 0) {
            return COMING;
        }
        return i + 1 < rounds.size() && rounds.get(i + 1).compareTo(now) <= 0 ? OVER : ON_NOW;
    }

    static String current(List<String> rounds, String now) {
        String current = rounds.isEmpty() ? "" : rounds.get(0);
        for (String r : rounds) {
            if (r.compareTo(now) <= 0) {
                current = r;
            }
        }
        return current;
    }
}
