package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * The endpoint of the older keyword search (search/helper/SearchContentHelper): GET
 * v1/searchapi/index {searchType, userId, keyword, categoryType, pageNo, pageSize}. Answers the seeded
 * rows whose text holds the keyword, of the asked type (empty = every type), one page of them, with
 * the hot words; the "all", trademark and patent tabs also get the recommended rows. Seeded from
 * legacy-search.json (class path resource /backend/legacy-search.json, else
 * stubs/backend/legacy-search.json under the working directory).
 */
final class LegacySearchRoutes {
    private final JsonObject data;

    private LegacySearchRoutes(JsonObject data) {
        this.data = data;
    }

    static void register(BackendServer b) {
        LegacySearchRoutes r;
        try {
            r = new LegacySearchRoutes(BackendServer.seed("legacy-search.json"));
        } catch (IOException e) {
            throw new IllegalStateException("legacy-search seed", e);
        }
        b.route("v1/searchapi/index", r::index);
    }

    private JsonObject index(BackendServer.Req req) {
        String type = value(req, "searchType");
        String keyword = value(req, "keyword");
        int pageNo = number(req, "pageNo", 1);
        int pageSize = number(req, "pageSize", 10);

        JsonArray matches = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            if ((type.isEmpty() || type.equals(item.get("searchType").getAsString())) && holds(item, keyword)) {
                JsonObject row = item.deepCopy();
                row.addProperty("keyword", keyword);
                matches.add(row);
            }
        }
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i >= 0 && i < matches.size() && i < pageNo * pageSize; i++) {
            page.add(matches.get(i));
        }
        JsonArray hot = new JsonArray();
        for (JsonElement w : data.getAsJsonArray("hotWords")) {
            JsonObject o = new JsonObject();
            o.addProperty("content", w.getAsString());
            hot.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("list", page);
        out.add("hotWordList", hot);
        if (type.isEmpty() || "BRAND".equals(type) || "PATENT".equals(type)) {
            out.add("recommendList", data.getAsJsonArray("recommend").deepCopy());
        }
        return BackendServer.ok(out);
    }

    /** True when some text field of the row holds the keyword (an empty keyword matches every row). */
    private static boolean holds(JsonObject item, String keyword) {
        if (keyword.isEmpty()) {
            return true;
        }
        for (String field : item.keySet()) {
            JsonElement v = item.get(field);
            if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private static String value(BackendServer.Req req, String name) {
        String v = req.params.get(name);
        return v == null ? "" : v.trim();
    }

    private static int number(BackendServer.Req req, String name, int fallback) {
        try {
            return Integer.parseInt(value(req, name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
