package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The endpoint of the older keyword search (search/helper/SearchContentHelper): GET
 * v1/searchapi/index {searchType, userId, keyword, categoryType, pageNo, pageSize}. Answers the seeded
 * rows whose text holds the keyword, of the asked type (empty = every type), one page of them, with
 * the hot words; the "all", trademark and patent tabs also get the recommended rows. Seeded from
 * legacy-search.json (class path resource /backend/legacy-search.json, else
 * stubs/backend/legacy-search.json under the working directory).
 * <p>
 * The filter and recommendations of the older result screens (search/helper/SearchResultHelperTwo
 * and SearchResultAllHelperTwo): openapi/v1/searchapi/searchScreenCategory answers the category
 * tree {childList: search types {gId, categoryName, childList: screening rows {gId, categoryName,
 * childList: categories {gId = the cid searchQuery filters on, categoryName}}}}: the types of
 * legacy-search.json's screenTypes, each with a row of the content part's categories of its
 * categoryType (content.json); openapi/v1/searchapi/searchRecommend {keyword} answers {blockAPPB:
 * [{product_name, product_logo_url}]}: the goods of shop-search.json holding the keyword, the most
 * bought first, as the service-shop home recommends them.
 */
final class LegacySearchRoutes {
    private final JsonObject data;
    private final JsonObject content;
    private final JsonObject shopGoods;

    private LegacySearchRoutes(JsonObject data, JsonObject content, JsonObject shopGoods) {
        this.data = data;
        this.content = content;
        this.shopGoods = shopGoods;
    }

    static void register(BackendServer b) {
        LegacySearchRoutes r;
        try {
            r = new LegacySearchRoutes(BackendServer.seed("legacy-search.json"), BackendServer.seed("content.json"),
                    BackendServer.seed("shop-search.json"));
        } catch (IOException e) {
            throw new IllegalStateException("legacy-search seed", e);
        }
        b.route("v1/searchapi/index", r::index);
        b.route("openapi/v1/searchapi/searchScreenCategory", r::screenCategory);
        b.route("openapi/v1/searchapi/searchRecommend", r::recommend);
    }

    private JsonObject screenCategory(BackendServer.Req req) {
        JsonArray types = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("screenTypes")) {
            JsonObject type = e.getAsJsonObject();
            JsonArray rows = new JsonArray();
            if (type.has("categoryType")) {
                JsonArray categories = new JsonArray();
                for (JsonElement c : content.getAsJsonObject("categories").getAsJsonArray(type.get("categoryType").getAsString())) {
                    categories.add(node(c.getAsJsonObject().get("cid").getAsString(), c.getAsJsonObject().get("name").getAsString(), null));
                }
                rows.add(node(type.get("categoryType").getAsString(), type.get("screenName").getAsString(), categories));
            }
            types.add(node(type.get("gId").getAsString(), type.get("categoryName").getAsString(), rows));
        }
        return BackendServer.ok(node("0", "全部", types));
    }

    private static JsonObject node(String gId, String categoryName, JsonArray childList) {
        JsonObject o = new JsonObject();
        o.addProperty("gId", gId);
        o.addProperty("categoryName", categoryName);
        if (childList != null) {
            o.add("childList", childList);
        }
        return o;
    }

    private JsonObject recommend(BackendServer.Req req) {
        String keyword = value(req, "keyword");
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement e : shopGoods.getAsJsonArray("records")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("itemName").getAsString().contains(keyword) || g.get("description").getAsString().contains(keyword)) {
                goods.add(g);
            }
        }
        goods.sort(Comparator.comparingInt((JsonObject g) -> g.get("buyCount").getAsInt()).reversed());
        JsonArray blockB = new JsonArray();
        for (JsonObject g : goods) {
            JsonObject row = new JsonObject();
            row.addProperty("product_name", g.get("itemName").getAsString());
            row.addProperty("product_logo_url", g.get("cover").getAsString());
            blockB.add(row);
        }
        JsonObject out = new JsonObject();
        out.add("blockAPPB", blockB);
        return BackendServer.ok(out);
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
