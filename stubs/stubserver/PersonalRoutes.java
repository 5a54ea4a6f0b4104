/*
 * Part of the stand-in API server (see StubApiServer): the personal page's routes (the session
 * user's name and saving, the share text, the latest app versions).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class PersonalRoutes {

    static void register(StubApiServer server, UserRoutes users) {
        server.route("user/info", q -> {
            JsonObject user = users.user(q.get("token"));
            if (user == null) {
                return StubApiServer.fail(401, "请先登录");
            }
            JsonObject info = new JsonObject();
            info.add("name", user.get("name"));
            return StubApiServer.ok(info);
        });
        // Each coupon the user used, with the money it saved (the goods' coupon value).
        server.route("user/saving", q -> {
            JsonObject user = users.user(q.get("token"));
            if (user == null) {
                return StubApiServer.fail(401, "请先登录");
            }
            JsonArray savings = new JsonArray();
            for (JsonElement used : user.getAsJsonArray("used_coupons")) {
                for (JsonElement g : server.seed("goods")) {
                    if (g.getAsJsonObject().get("id").equals(used.getAsJsonObject().get("id"))) {
                        JsonObject saving = new JsonObject();
                        saving.add("time", used.getAsJsonObject().get("time"));
                        saving.add("coupon_num", g.getAsJsonObject().get("coupon_value"));
                        savings.add(saving);
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.add("total_saving", savings);
            return StubApiServer.ok(data);
        });
        server.route("app/share-text", q -> {
            long now = System.currentTimeMillis() / 1000;
            int valid = 0;
            for (JsonElement g : server.seed("goods")) {
                valid += g.getAsJsonObject().get("coupon_end").getAsLong() > now ? 1 : 0;
            }
            return StubApiServer.ok("今天有" + valid + "件好货可以领券，领券再买更省钱！");
        });
        server.route("app/version", q -> {
            JsonObject data = new JsonObject();
            for (JsonElement e : server.seed("app_versions")) {
                JsonObject seed = e.getAsJsonObject();
                JsonObject version = new JsonObject();
                for (String field : new String[]{"version_name", "notification", "url"}) {
                    version.add(field, seed.get(field));
                }
                version.addProperty("newer", compare(seed.get("version_name").getAsString(), q.get("version")) > 0);
                data.add(seed.get("line").getAsString(), version);
            }
            return StubApiServer.ok(data);
        });
    }

    /** Compares dotted version names number by number. */
    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = (b == null ? "" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(number(x, i), number(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int number(String[] parts, int i) {
        try {
            return Integer.parseInt(parts[i]);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
