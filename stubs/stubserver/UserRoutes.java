/*
 * Part of the stand-in API server (see StubApiServer): the editor's page, login against the seed
 * users, and each user's favourites, kept while the server runs.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class UserRoutes {

    private final StubApiServer server;
    /** token -> account */
    private final Map<String, String> sessions = new HashMap<>();
    /** account -> ids of its favourite goods */
    private final Map<String, List<String>> favorites = new HashMap<>();

    private UserRoutes(StubApiServer server) {
        this.server = server;
    }

    static UserRoutes register(StubApiServer server) {
        UserRoutes routes = new UserRoutes(server);
        server.route("editor/say", q -> routes.editorPage());
        server.route("user/login", routes::login);
        server.route("user/favorites", q -> routes.favorites(q.get("token"), null));
        server.route("user/favorites-delete", q -> routes.favorites(q.get("token"), q.get("ids")));
        return routes;
    }

    /** The seed user whose session the token is, or null. */
    JsonObject user(String token) {
        return seedUser(sessions.get(token));
    }

    private JsonObject seedUser(String account) {
        for (JsonElement e : server.seed("users")) {
            if (e.getAsJsonObject().get("account").getAsString().equals(account)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The editor's picks: the five best-selling goods with their prices after coupon. */
    private String editorPage() {
        StringBuilder html = new StringBuilder("<html><body><h3>小编推荐</h3><ol>");
        for (JsonObject g : server.goods(g -> true, StubApiServer.byNumberDesc("sell_num"),
                Collections.singletonMap("size", "5"))) {
            html.append("<li>").append(g.get("title").getAsString()).append(" 券后¥")
                    .append(g.get("price").getAsString()).append("</li>");
        }
        return html.append("</ol></body></html>").toString();
    }

    private Object login(Map<String, String> q) {
        for (JsonElement e : server.seed("users")) {
            JsonObject user = e.getAsJsonObject();
            if (user.get("account").getAsString().equals(q.get("account"))
                    && user.get("password").getAsString().equals(q.get("password"))) {
                String token = UUID.randomUUID().toString();
                sessions.put(token, q.get("account"));
                return StubApiServer.ok(token);
            }
        }
        return StubApiServer.fail(1, "账号或密码错误");
    }

    /** The session user's favourites (in seed goods order), after deleting the given ids. */
    private Object favorites(String token, String deleteIds) {
        String account = sessions.get(token);
        if (account == null) {
            return StubApiServer.fail(401, "请先登录");
        }
        List<String> ids = favorites.computeIfAbsent(account, this::seedFavorites);
        if (deleteIds != null) {
            ids.removeAll(Arrays.asList(deleteIds.split(",")));
        }
        JsonArray out = new JsonArray();
        for (JsonElement g : server.seed("goods")) {
            if (ids.contains(g.getAsJsonObject().get("id").getAsString())) {
                out.add(g);
            }
        }
        return StubApiServer.ok(out);
    }

    private List<String> seedFavorites(String account) {
        List<String> ids = new ArrayList<>();
        for (JsonElement id : seedUser(account).getAsJsonArray("favorites")) {
            ids.add(id.getAsString());
        }
        return ids;
    }
}
