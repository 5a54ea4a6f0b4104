/*
 * Part of the stand-in API server (see StubApiServer): the search routes.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SearchRoutes {

    static void register(StubApiServer server) {
        // The hot words (name, describe, type, assign == 1 for the search hint).
        server.route("search/hot-words", q -> StubApiServer.ok(server.seed("search_hot_words")));
        // The classes to search by.
        server.route("search/classes", q -> StubApiServer.ok(server.seed("classes")));
        // Hot words and goods titles that contain the typed keyword, at most 10.
        server.route("search/suggest", q -> {
            String keyword = q.getOrDefault("keyword", "");
            Set<String> names = new LinkedHashSet<>();
            for (JsonElement e : server.seed("search_hot_words")) {
                names.add(e.getAsJsonObject().get("name").getAsString());
            }
            for (JsonElement e : server.seed("goods")) {
                names.add(e.getAsJsonObject().get("title").getAsString());
            }
            List<JsonObject> words = new ArrayList<>();
            for (String name : names) {
                if (!keyword.isEmpty() && name.contains(keyword) && words.size() < 10) {
                    JsonObject word = new JsonObject();
                    word.addProperty("name", name);
                    words.add(word);
                }
            }
            return StubApiServer.ok(words);
        });
        // The goods whose title contains the keyword, or whose class the keyword names.
        server.route("search/goods", q -> {
            String keyword = q.getOrDefault("keyword", "");
            Set<Integer> classes = new LinkedHashSet<>();
            for (JsonElement c : server.seed("classes")) {
                if (c.getAsJsonObject().get("name").getAsString().equals(keyword)) {
                    classes.add(c.getAsJsonObject().get("cid").getAsInt());
                }
            }
            return StubApiServer.ok(server.goods(g -> !keyword.isEmpty()
                    && (g.get("title").getAsString().contains(keyword) || classes.contains(g.get("cid").getAsInt())),
                    null, q));
        });
    }
}
