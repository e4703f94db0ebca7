package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The goods search of the older service-shop lists (serviceshop/helper/GoodsHelper): POST
 * openapi/v1/searchapi/searchGoods with plain form fields {conditionsJson: json text {type: catalogue
 * code}, keyword, orderBy ("buy_count desc", "bug_price asc", "bug_price desc" or empty), pageNo,
 * pageSize}. Answers {data: {records: [...]}}: the seeded records of that catalogue code (no code =
 * every code) whose name or description holds the keyword, in the asked order, one page of them.
 * Seeded from shop-search.json (class path resource /backend/shop-search.json, else
 * stubs/backend/shop-search.json under the working directory).
 */
final class ShopSearchRoutes {
    private final JsonObject data;

    private ShopSearchRoutes(JsonObject data) {
        this.data = data;
    }

    static void register(BackendServer b) {
        ShopSearchRoutes r;
        try {
            r = new ShopSearchRoutes(BackendServer.seed("shop-search.json"));
        } catch (IOException e) {
            throw new IllegalStateException("shop-search seed", e);
        }
        b.route("openapi/v1/searchapi/searchGoods", r::searchGoods);
    }

    private JsonObject searchGoods(BackendServer.Req req) {
        String type = "";
        String conditions = value(req, "conditionsJson");
        if (!conditions.isEmpty()) {
            JsonElement t = new JsonParser().parse(conditions).getAsJsonObject().get("type");
            type = t == null || t.isJsonNull() ? "" : t.getAsString();
        }
        String keyword = value(req, "keyword");
        String orderBy = value(req, "orderBy");
        int pageNo = number(req, "pageNo", 1);
        int pageSize = number(req, "pageSize", 10);

        List<JsonObject> matches = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("records")) {
            JsonObject row = e.getAsJsonObject();
            if ((type.isEmpty() || type.equals(row.get("type").getAsString()))
                    && (row.get("itemName").getAsString().contains(keyword)
                    || row.get("description").getAsString().contains(keyword))) {
                matches.add(row);
            }
        }
        if (orderBy.startsWith("buy_count")) {
            matches.sort(Comparator.comparingInt((JsonObject o) -> o.get("buyCount").getAsInt()).reversed());
        } else if (orderBy.equals("bug_price asc")) {
            matches.sort(Comparator.comparingDouble(o -> o.get("bugPrice").getAsDouble()));
        } else if (orderBy.equals("bug_price desc")) {
            matches.sort(Comparator.comparingDouble((JsonObject o) -> o.get("bugPrice").getAsDouble()).reversed());
        }
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i >= 0 && i < matches.size() && i < pageNo * pageSize; i++) {
            page.add(matches.get(i).deepCopy());
        }
        JsonObject out = new JsonObject();
        out.add("records", page);
        return BackendServer.ok(out);
    }

    private static String value(BackendServer.Req req, String name) {
        String v = req.params.get(name);
        if (v == null && req.biz.has(name) && !req.biz.get(name).isJsonNull()) {
            v = req.biz.get(name).getAsString();
        }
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
