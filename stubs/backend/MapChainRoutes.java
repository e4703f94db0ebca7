package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the backend paths of the older map chain (map/act TrademarkServicesDetailActivity,
 * ExpertCommentActivity, through helper/CommentInfoHelper):
 * - /openapi/V1/evalapi/evalList {itemId, pageNo, pageSize}: that page of the item's evaluations,
 *   newest first (an empty list past the last page or for an item with none).
 * Seeded from mapchain.json (class path /backend/mapchain.json, else stubs/backend/mapchain.json).
 */
final class MapChainRoutes {
    private final JsonObject data;

    private MapChainRoutes(JsonObject data) {
        this.data = data;
    }

    static void register(BackendServer b) {
        MapChainRoutes r;
        try {
            r = new MapChainRoutes(loadSeed());
        } catch (IOException e) {
            throw new IllegalStateException("mapchain seed", e);
        }
        b.route("openapi/V1/evalapi/evalList", r::evalList);
    }

    private JsonObject evalList(BackendServer.Req req) {
        JsonArray all = data.getAsJsonObject("evaluations").getAsJsonArray(value(req, "itemId"));
        List<JsonObject> rows = new ArrayList<>();
        if (all != null) {
            for (JsonElement e : all) {
                rows.add(e.getAsJsonObject());
            }
        }
        rows.sort((a, b) -> Long.compare(b.get("evaluationTime").getAsLong(), a.get("evaluationTime").getAsLong()));
        int pageNo = number(value(req, "pageNo"), 1);
        int pageSize = number(value(req, "pageSize"), 6);
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i >= 0 && i < rows.size() && i < pageNo * pageSize; i++) {
            page.add(rows.get(i));
        }
        return BackendServer.ok(page);
    }

    private static int number(String v, int dflt) {
        try {
            int n = Integer.parseInt(v);
            return n > 0 ? n : dflt;
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static String value(BackendServer.Req req, String name) {
        String v = req.params.get(name);
        if (v == null && req.biz.has(name) && !req.biz.get(name).isJsonNull()) {
            v = req.biz.get(name).getAsString();
        }
        return v == null ? "" : v.trim();
    }

    private static JsonObject loadSeed() throws IOException {
        InputStream in = MapChainRoutes.class.getResourceAsStream("/backend/mapchain.json");
        if (in == null) {
            in = new FileInputStream(new File("stubs/backend/mapchain.json"));
        }
        try (Reader reader = new InputStreamReader(in, "UTF-8")) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }
}
