/*
 * Part of the stand-in API server (see StubApiServer): the category routes.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

public class CategoryRoutes {

    static void register(StubApiServer server) {
        // The categories of the asked type, each with its sub-classes and banner.
        server.route("home/agg-class", q -> {
            JsonArray out = new JsonArray();
            int type = StubApiServer.intParam(q, "type", 0);
            for (JsonElement c : server.seed("categories")) {
                if (c.getAsJsonObject().get("type").getAsInt() == type) {
                    out.add(c);
                }
            }
            return StubApiServer.ok(out);
        });
    }
}
