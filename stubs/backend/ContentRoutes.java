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

/**
 * The endpoints of the content part: search (hot words, results by keyword and type, categories,
 * screens), news and wiki, messages and patents. State is kept in memory, seeded from content.json
 * (class path resource /backend/content.json, else stubs/backend/content.json under the working
 * directory).
 */
final class ContentRoutes {
    private final JsonObject data;

    private ContentRoutes(JsonObject data) {
        this.data = data;
    }

    static void register(BackendServer b) {
        ContentRoutes r;
        try {
            r = new ContentRoutes(loadSeed());
        } catch (IOException e) {
            throw new IllegalStateException("content seed", e);
        }
        b.route("openapi/v1/searchapi/searchHotWords", r::hotWords);
        b.route("openapi/v1/searchapi/searchQuery", r::searchQuery);
        b.route("openapi/v1/searchapi/newSearchAll", r::searchAll);
        b.route("openapi/v1/category/searchCategory", r::searchCategory);
        b.route("openapi/v1/searchapi/searchTrademark", r::searchTrademark);
        b.route("openapi/V1/infoapi/infocate", req -> r.cates("infoCates"));
        b.route("openapi/V1/baikeapi/baikecate", req -> r.cates("baikeCates"));
        b.route("openapi/V1/infoapi/infoindex", req -> r.index(req, "articles", "artList"));
        b.route("openapi/V1/baikeapi/baikeindex2", req -> r.index(req, "baike", "baikeList"));
        b.route("openapi/V1/memberapi/newNotifyNum", r::notifyCount);
        b.route("openapi/V1/memberapi/noReadMessageV2", r::unreadLetters);
        b.route("openapi/V1/memberapi/newNotifyV2", r::notifyList);
    }

    // ---------------------------------------------------------------- search

    private JsonObject hotWords(BackendServer.Req req) {
        JsonArray out = new JsonArray();
        for (JsonElement w : data.getAsJsonArray("hotWords")) {
            JsonObject o = new JsonObject();
            o.addProperty("dictName", w.getAsString());
            out.add(o);
        }
        return BackendServer.ok(out);
    }

    /** The seed list and the text field searched for each type of searchQuery. */
    private static final String[][] TYPES = {
            {"1", "goods", "name"}, {"2", "malls", "storeName"}, {"4", "wiki", "title"},
            {"5", "posts", "title"}, {"6", "sns", "articleTitle"}};

    private JsonObject searchQuery(BackendServer.Req req) {
        String type = param(req, "type");
        for (String[] t : TYPES) {
            if (t[0].equals(type)) {
                JsonArray found = match(t[1], t[2], param(req, "keyword"));
                if ("1".equals(type)) {
                    found = filterGoods(found, param(req, "cid"), param(req, "price"));
                }
                return BackendServer.ok(page(found, param(req, "pageNo"), param(req, "pageSize")));
            }
        }
        return BackendServer.fail(400, "unknown search type: " + type);
    }

    private JsonObject searchAll(BackendServer.Req req) {
        String keyword = param(req, "keyword");
        JsonObject out = new JsonObject();
        out.add("goods", match("goods", "name", keyword));
        out.add("mall", match("malls", "storeName", keyword));
        out.add("sns", match("sns", "articleTitle", keyword));
        out.add("post", match("posts", "title", keyword));
        out.add("wiki", match("wiki", "title", keyword));
        return BackendServer.ok(out);
    }

    private JsonObject searchCategory(BackendServer.Req req) {
        String type = param(req, "type");
        if ("0004".equals(type)) {
            return BackendServer.ok(data.get("shopCategory"));
        }
        JsonElement list = data.getAsJsonObject("categories").get(type);
        return BackendServer.ok(list != null ? list : new JsonArray());
    }

    private JsonObject searchTrademark(BackendServer.Req req) {
        return BackendServer.ok(data.get("screens"));
    }

    /** Items of a seed list whose field contains the keyword (all of them for an empty keyword). */
    private JsonArray match(String list, String field, String keyword) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(list)) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (keyword == null || keyword.isEmpty() || (v != null && v.getAsString().contains(keyword))) {
                out.add(e);
            }
        }
        return out;
    }

    private static JsonArray filterGoods(JsonArray goods, String cid, String price) {
        JsonArray out = new JsonArray();
        for (JsonElement e : goods) {
            if (cid == null || cid.isEmpty() || cid.equals(e.getAsJsonObject().get("cid").getAsString())) {
                out.add(e);
            }
        }
        if ("asc".equals(price) || "desc".equals(price)) {
            java.util.List<JsonElement> sorted = new java.util.ArrayList<>();
            out.forEach(sorted::add);
            sorted.sort((a, b) -> Double.compare(a.getAsJsonObject().get("price").getAsDouble(),
                    b.getAsJsonObject().get("price").getAsDouble()) * ("asc".equals(price) ? 1 : -1));
            out = new JsonArray();
            sorted.forEach(out::add);
        }
        return out;
    }

    // ---------------------------------------------------------------- news and wiki

    private JsonObject cates(String list) {
        JsonObject out = new JsonObject();
        out.add("cateList", data.get(list));
        return BackendServer.ok(out);
    }

    /** One page of the news (or wiki) list of a category; all categories for an empty or -1 typeId. */
    private JsonObject index(BackendServer.Req req, String list, String field) {
        String typeId = param(req, "typeId");
        JsonArray found = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (typeId == null || typeId.isEmpty() || "-1".equals(typeId)
                    || typeId.equals(e.getAsJsonObject().get("typeId").getAsString())) {
                found.add(e);
            }
        }
        JsonObject out = new JsonObject();
        out.add(field, page(found, param(req, "pageNo"), param(req, "pageSize")));
        return BackendServer.ok(out);
    }

    // ---------------------------------------------------------------- messages

    /** Unread notifications of each type: 1 system, 2 trade, 3 shop, 4 activity. */
    private JsonObject notifyCount(BackendServer.Req req) {
        int[] unread = new int[5];
        for (JsonElement e : data.getAsJsonArray("notifications")) {
            JsonObject n = e.getAsJsonObject();
            if (!n.get("read").getAsBoolean()) {
                unread[n.get("systemType").getAsInt()]++;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("systemCount", unread[1]);
        out.addProperty("buyCount", unread[2]);
        out.addProperty("mallCount", unread[3]);
        out.addProperty("activityCount", unread[4]);
        return BackendServer.ok(out);
    }

    /** One page of the notifications of a systemType, newest first. */
    private JsonObject notifyList(BackendServer.Req req) {
        String type = param(req, "systemType");
        JsonArray found = new JsonArray();
        JsonArray all = data.getAsJsonArray("notifications");
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).getAsJsonObject().get("systemType").getAsString().equals(type)) {
                found.add(all.get(i));
            }
        }
        JsonArray page = page(found, param(req, "pageNo"), param(req, "pageSize"));
        JsonObject out = new JsonObject();
        out.addProperty("count", found.size());
        out.add("sysMessagePos", page);
        return BackendServer.ok(out);
    }

    /** One page of the unread private letters, with their total count. */
    private JsonObject unreadLetters(BackendServer.Req req) {
        JsonArray all = data.getAsJsonArray("unreadLetters");
        JsonObject out = new JsonObject();
        out.addProperty("count", all.size());
        out.add("sysMessagePos", page(all, param(req, "pageNo"), param(req, "pageSize")));
        return BackendServer.ok(out);
    }

    // ---------------------------------------------------------------- helpers

    /** A business parameter: from the decoded enc_data, else the plain form/query fields. */
    static String param(BackendServer.Req req, String name) {
        JsonElement v = req.biz.get(name);
        if (v != null && !v.isJsonNull()) {
            return v.getAsString();
        }
        return req.params.get(name);
    }

    /** One page (pageNo from 1) of a list; the whole list when no page is asked for. */
    static JsonArray page(JsonArray all, String pageNo, String pageSize) {
        if (pageNo == null || pageSize == null || pageNo.isEmpty() || pageSize.isEmpty()) {
            return all;
        }
        int no = Integer.parseInt(pageNo), size = Integer.parseInt(pageSize);
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (no - 1) * size); i < Math.min(all.size(), no * size); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private static JsonObject loadSeed() throws IOException {
        InputStream in = ContentRoutes.class.getResourceAsStream("/backend/content.json");
        if (in == null) {
            in = new FileInputStream(new File("stubs/backend/content.json"));
        }
        try (Reader reader = new InputStreamReader(in, "UTF-8")) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }
}
