package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * The endpoints of the content part: search (hot words, results by keyword and type among the mall's
 * goods and shops and the seed's wiki, posts and articles, categories, screens), news and wiki, messages
 * (the letters are the legacy part's) and patents. State is kept in memory, seeded from content.json
 * (class path resource /backend/content.json, else stubs/backend/content.json under the working
 * directory).
 */
final class ContentRoutes {
    private final BackendServer backend;
    private final JsonObject data;

    private ContentRoutes(BackendServer backend, JsonObject data) {
        this.backend = backend;
        this.data = data;
    }

    private static final java.util.Map<BackendServer, ContentRoutes> INSTANCES =
            java.util.Collections.synchronizedMap(new java.util.WeakHashMap<BackendServer, ContentRoutes>());

    static void register(BackendServer b) {
        ContentRoutes r;
        try {
            r = new ContentRoutes(b, BackendServer.seed("content.json"));
        } catch (IOException e) {
            throw new IllegalStateException("content seed", e);
        }
        INSTANCES.put(b, r);
        b.route("openapi/v1/searchapi/searchHotWords", r::hotWords);
        b.route("openapi/v1/searchapi/searchQuery", r::searchQuery);
        b.route("openapi/v1/searchapi/newSearchAll", r::searchAll);
        b.route("openapi/v1/category/searchCategory", r::searchCategory);
        b.route("openapi/v1/searchapi/searchTrademark", r::searchTrademark);
        b.route("openapi/V1/infoapi/infocate", req -> r.cates(req, "infoCates", "ZX"));
        b.route("openapi/V1/baikeapi/baikecate", req -> r.cates(req, "baikeCates", "BK"));
        b.route("openapi/V1/Subscription/MySub", r::saveSubscription);
        b.route("openapi/V1/infoapi/infoindex", req -> r.index(req, "articles", "artList"));
        b.route("openapi/V1/baikeapi/baikeindex2", req -> r.index(req, "baike", "baikeList"));
        b.route("openapi/V1/memberapi/newNotifyNum", r::notifyCount);
        b.route("openapi/V1/memberapi/noReadMessageV2", r::unreadLetters);
        b.route("openapi/V1/memberapi/newNotifyV2", r::notifyList);
        b.route("app/v1/pageconf", r::pageConf);
        // the legacy channel item pages (act/*LandItemActivity) ask the same page configuration by its M-site path
        b.route("v1/pageconf", r::pageConf);
        b.route("openapi/v1/searchapi/searchPatent", r::searchPatent);
        b.route("openapi/v1/searchapi/patentDetail", r::patentDetail);
        // the conversation screen of the message tab sends its fields in enc_data; the letters live
        // in the legacy part's store, whose endpoints read plain form fields
        bizAsPlainFields(b, "openapi/V1/memberapi/notifyDetail");
        bizAsPlainFields(b, "openapi/V1/memberapi/notifyReply");
        b.route("openapi/V1/infoapi/info", r::userOperation);
        b.route("openapi/V1/infoapi/likeoperation", r::likeOperation);
        b.route("openapi/V1/infoapi/commentcreate", r::createComment);
        b.route("openapi/V1/infoapi/collect", r::collectedArticles);
        b.route("openapi/V1/memberapi/userContactIsAppeal", r::phoneVerified);
        b.route("openapi/V1/memberapi/verifyUserPhone", r::verifyPhone);
        b.route("openapi/V1/baikeapi/baikeError", r::baikeError);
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

    /** Items of a list whose field contains the keyword (all of them for an empty keyword). */
    private JsonArray match(String list, String field, String keyword) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items(list)) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (keyword == null || keyword.isEmpty() || (v != null && v.getAsString().contains(keyword))) {
                out.add(e);
            }
        }
        return out;
    }

    /** The goods and the shops the mall serves (MallRoutes), in the fields of the search results; else the seed list. */
    private JsonArray items(String list) {
        JsonArray out = new JsonArray();
        if ("goods".equals(list)) {
            for (JsonElement e : MallRoutes.catalogue("goods")) {
                JsonObject g = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("goodsId", g.get("goodsId"));
                item.add("name", g.get("goodsName"));
                item.add("icon", g.get("icon"));
                item.addProperty("price", String.format(java.util.Locale.US, "%.2f", g.get("basePrice").getAsDouble()));
                item.add("cid", g.get("categoryId"));
                out.add(item);
            }
        } else if ("malls".equals(list)) {
            for (JsonElement e : MallRoutes.catalogue("shops")) {
                JsonObject shop = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("mallId", shop.get("shopId").getAsString());
                item.add("storeName", shop.get("shopName"));
                item.add("storePic", shop.get("shopIcon"));
                JsonArray industry = new JsonArray();
                industry.add(shop.get("industry"));
                item.add("industry", industry);
                item.add("memberServiceJson", new JsonArray());
                out.add(item);
            }
        } else {
            out = data.getAsJsonArray(list);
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

    // ---------------------------------------------------------------- channel pages (host m.portal.example)

    /** The modules of the channel page of a pageCode (1 trademark, 2 patent, 4 copyright). */
    private JsonObject pageConf(BackendServer.Req req) {
        JsonElement modules = data.getAsJsonObject("channelPages").get(String.valueOf(param(req, "pageCode")));
        if (modules == null) {
            return BackendServer.fail(404, "no channel page: " + param(req, "pageCode"));
        }
        JsonObject out = new JsonObject();
        out.add("pageConfInfo", modules);
        return BackendServer.ok(out);
    }

    // ---------------------------------------------------------------- news and wiki

    /**
     * The category tree of news (ZX) or wiki (BK); for a logged-in user who saved a channel list,
     * a second-level category is flagged subscribed exactly when it is in that list, and the
     * subscribed ones come first in the saved order (the news screen builds its tabs in list order).
     */
    private JsonObject cates(BackendServer.Req req, String list, String resType) {
        JsonArray tree = data.getAsJsonArray(list);
        JsonObject user = backend.user(req);
        JsonObject subs = user == null ? null : contentOf(user).getAsJsonObject("subscriptions");
        if (subs != null && subs.has(resType)) {
            JsonArray saved = subs.getAsJsonArray(resType);
            tree = tree.deepCopy();
            for (JsonElement parent : tree) {
                JsonArray secs = parent.getAsJsonObject().getAsJsonArray("secondCateList");
                JsonArray ordered = new JsonArray();
                for (JsonElement id : saved) {
                    for (JsonElement sec : secs) {
                        if (sec.getAsJsonObject().get("id").getAsString().equals(id.getAsString())) {
                            sec.getAsJsonObject().addProperty("subscription", 1);
                            ordered.add(sec);
                        }
                    }
                }
                for (JsonElement sec : secs) {
                    if (!contains(saved, sec.getAsJsonObject().get("id").getAsString())) {
                        sec.getAsJsonObject().addProperty("subscription", 0);
                        ordered.add(sec);
                    }
                }
                parent.getAsJsonObject().add("secondCateList", ordered);
            }
        }
        JsonObject out = new JsonObject();
        out.add("cateList", tree);
        return BackendServer.ok(out);
    }

    /**
     * Subscription/MySub (resType ZX/BK, subId: the second-level category ids of the user's tabs,
     * comma separated, in tab order): saves the user's channel list. Every id must be a
     * second-level category of that content type.
     */
    private JsonObject saveSubscription(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        if (user == null) {
            return sessionExpired();
        }
        String resType = param(req, "resType");
        String list = "ZX".equals(resType) ? "infoCates" : "BK".equals(resType) ? "baikeCates" : null;
        if (list == null) {
            return BackendServer.fail(400, "unknown resType: " + resType);
        }
        JsonArray known = new JsonArray();
        for (JsonElement parent : data.getAsJsonArray(list)) {
            for (JsonElement sec : parent.getAsJsonObject().getAsJsonArray("secondCateList")) {
                known.add(sec.getAsJsonObject().get("id").getAsString());
            }
        }
        JsonArray saved = new JsonArray();
        String subId = param(req, "subId");
        for (String id : subId == null || subId.isEmpty() ? new String[0] : subId.split(",")) {
            if (!contains(known, id)) {
                return BackendServer.fail(400, "unknown channel: " + id);
            }
            saved.add(id);
        }
        JsonObject content = contentOf(user);
        if (!content.has("subscriptions")) {
            content.add("subscriptions", new JsonObject());
        }
        content.getAsJsonObject("subscriptions").add(resType, saved);
        return BackendServer.ok(com.google.gson.JsonNull.INSTANCE);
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

    // ---------------------------------------------------------------- likes, collections, comments (per user)

    private static JsonObject sessionExpired() {
        return BackendServer.fail(201, "登录已失效，请重新登录");
    }

    /** The content data of a user of the shared user store (likes, collects, phoneVerified), made at first use. */
    private JsonObject contentOf(JsonObject user) {
        JsonObject all = data.getAsJsonObject("userContent");
        String id = user.get("id").getAsString();
        if (!all.has(id)) {
            JsonObject fresh = new JsonObject();
            fresh.add("likes", new JsonArray());
            fresh.add("collects", new JsonArray());
            fresh.addProperty("phoneVerified", false);
            all.add(id, fresh);
        }
        return all.getAsJsonObject(id);
    }

    private static boolean contains(JsonArray list, String value) {
        for (JsonElement e : list) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** Adds the value when absent, removes it when present; true when it is now in the list. */
    private static boolean toggle(JsonArray list, String value) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAsString().equals(value)) {
                list.remove(i);
                return false;
            }
        }
        list.add(value);
        return true;
    }

    /** The article (resType ZX) or wiki entry (BK) of an id, or null. */
    private JsonObject resource(String resType, String id) {
        String list = "BK".equals(resType) ? "baike" : "articles";
        String field = "BK".equals(resType) ? "baikeId" : "artId";
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(field).getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** infoapi/info (resId, type): whether the user likes and has collected the item. */
    private JsonObject userOperation(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        String key = param(req, "type") + ":" + param(req, "resId");
        JsonObject out = new JsonObject();
        out.addProperty("like", user != null && contains(contentOf(user).getAsJsonArray("likes"), key) ? 1 : 0);
        out.addProperty("collect", user != null && contains(contentOf(user).getAsJsonArray("collects"), key) ? 1 : 0);
        return BackendServer.ok(out);
    }

    /** infoapi/likeoperation (id, operType DZ like / SC collect, resType): toggles it; like = the new state. */
    private JsonObject likeOperation(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        if (user == null) {
            return sessionExpired();
        }
        String operType = param(req, "operType");
        String resType = param(req, "resType");
        String id = param(req, "id");
        JsonObject res = resource(resType, id);
        if (res == null) {
            return BackendServer.fail(404, "资源不存在");
        }
        boolean on;
        if ("DZ".equals(operType)) {
            on = toggle(contentOf(user).getAsJsonArray("likes"), resType + ":" + id);
            int likes = res.has("likeNum") ? res.get("likeNum").getAsInt() : 0;
            res.addProperty("likeNum", likes + (on ? 1 : -1));
        } else if ("SC".equals(operType)) {
            on = toggle(contentOf(user).getAsJsonArray("collects"), resType + ":" + id);
        } else {
            return BackendServer.fail(400, "unknown operType: " + operType);
        }
        JsonObject out = new JsonObject();
        out.addProperty("like", on ? 1 : 0);
        return BackendServer.ok(out);
    }

    /** infoapi/commentcreate (resId, content, resType): only users with a verified phone may comment. */
    private JsonObject createComment(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        if (user == null) {
            return sessionExpired();
        }
        if (!contentOf(user).get("phoneVerified").getAsBoolean()) {
            return BackendServer.fail(300, "请先验证手机号");
        }
        String content = param(req, "content");
        if (content == null || content.trim().isEmpty()) {
            return BackendServer.fail(400, "评论内容不能为空");
        }
        JsonObject res = resource(param(req, "resType"), param(req, "resId"));
        if (res == null) {
            return BackendServer.fail(404, "资源不存在");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("resId", param(req, "resId"));
        comment.addProperty("resType", param(req, "resType"));
        comment.addProperty("userId", user.get("id").getAsString());
        comment.addProperty("content", content);
        data.getAsJsonArray("comments").add(comment);
        int times = res.has("commentTimes") ? res.get("commentTimes").getAsInt() : 0;
        res.addProperty("commentTimes", times + 1);
        return BackendServer.ok(com.google.gson.JsonNull.INSTANCE);
    }

    /** infoapi/collect (pageNo, pageSize): one page of the articles the user collected. */
    private JsonObject collectedArticles(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        if (user == null) {
            return sessionExpired();
        }
        JsonArray collects = contentOf(user).getAsJsonArray("collects");
        JsonArray found = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("articles")) {
            if (contains(collects, "ZX:" + e.getAsJsonObject().get("artId").getAsString())) {
                found.add(e);
            }
        }
        return BackendServer.ok(page(found, param(req, "pageNo"), param(req, "pageSize")));
    }

    /** memberapi/userContactIsAppeal: flag = the user's phone is verified. */
    private JsonObject phoneVerified(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        if (user == null) {
            return sessionExpired();
        }
        JsonObject out = new JsonObject();
        out.addProperty("flag", contentOf(user).get("phoneVerified").getAsBoolean());
        return BackendServer.ok(out);
    }

    /** memberapi/verifyUserPhone (phone, authCode): the code the backend last sent to the phone. */
    private JsonObject verifyPhone(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        if (user == null) {
            return sessionExpired();
        }
        String sent = LoginRoutes.sentSmsCode(backend, param(req, "phone"));
        if (sent == null || !sent.equals(param(req, "authCode"))) {
            return BackendServer.fail(400, "验证码错误");
        }
        contentOf(user).addProperty("phoneVerified", true);
        return BackendServer.ok(com.google.gson.JsonNull.INSTANCE);
    }

    /** baikeapi/baikeError (dictId, number, content): a wiki error report of the user. */
    private JsonObject baikeError(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        if (user == null) {
            return sessionExpired();
        }
        String content = param(req, "content");
        if (content == null || content.trim().isEmpty()) {
            return BackendServer.fail(400, "请编辑纠错内容");
        }
        JsonObject report = new JsonObject();
        report.addProperty("dictId", param(req, "dictId"));
        report.addProperty("number", param(req, "number"));
        report.addProperty("content", content);
        report.addProperty("userId", user.get("id").getAsString());
        data.getAsJsonArray("corrections").add(report);
        return BackendServer.ok(com.google.gson.JsonNull.INSTANCE);
    }

    /** The wiki error reports received so far (for tests). */
    static JsonArray corrections(BackendServer b) {
        return INSTANCES.get(b).data.getAsJsonArray("corrections");
    }

    // ---------------------------------------------------------------- patents

    /** The list fields of a patent (the detail has them all). */
    private static final String[] PATENT_LIST_FIELDS = {"id", "patentName", "sourceType", "currentLegalState",
            "applyDate", "applyNum", "applicant"};

    /**
     * searchPatent (condition 0 all, else the sourceType: 1 invention granted, 2 invention published,
     * 3 utility model, 4 design; keyWord in the name, an applicant or the application number; pageNo,
     * pageSize): count = all the matches, data = the page.
     */
    private JsonObject searchPatent(BackendServer.Req req) {
        String keyword = param(req, "keyWord");
        if (keyword == null || keyword.trim().isEmpty()) {
            return BackendServer.fail(400, "请填写搜索内容");
        }
        String condition = param(req, "condition");
        JsonArray found = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("patents")) {
            JsonObject p = e.getAsJsonObject();
            if (condition != null && !"0".equals(condition) && !condition.equals(p.get("sourceType").getAsString())) {
                continue;
            }
            boolean hit = p.get("patentName").getAsString().contains(keyword)
                    || p.get("applyNum").getAsString().contains(keyword);
            for (JsonElement a : p.getAsJsonArray("applicant")) {
                hit |= a.getAsString().contains(keyword);
            }
            if (hit) {
                JsonObject item = new JsonObject();
                for (String f : PATENT_LIST_FIELDS) {
                    item.add(f, p.get(f));
                }
                found.add(item);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("count", found.size());
        out.add("data", page(found, param(req, "pageNo"), param(req, "pageSize")));
        return BackendServer.ok(out);
    }

    /** patentDetail (id): the whole record, with its legal-status history. */
    private JsonObject patentDetail(BackendServer.Req req) {
        String id = param(req, "id");
        for (JsonElement e : data.getAsJsonArray("patents")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return BackendServer.ok(e);
            }
        }
        return BackendServer.fail(404, "专利不存在");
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

    /** One page of the user's unread private letters (the letters LegacyRoutes keeps; none without a user), with their total count. */
    private JsonObject unreadLetters(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        JsonArray all = user == null ? new JsonArray() : LegacyRoutes.unreadLetters(backend, user.get("id").getAsString());
        JsonObject out = new JsonObject();
        out.addProperty("count", all.size());
        out.add("sysMessagePos", page(all, param(req, "pageNo"), param(req, "pageSize")));
        return BackendServer.ok(out);
    }

    // ---------------------------------------------------------------- helpers

    /** Wraps the endpoint registered for the path: the fields of enc_data are also given as plain fields. */
    @SuppressWarnings("unchecked")
    private static void bizAsPlainFields(BackendServer b, String path) {
        BackendServer.Route plain;
        try {
            java.lang.reflect.Field f = BackendServer.class.getDeclaredField("routes");
            f.setAccessible(true);
            plain = ((java.util.Map<String, BackendServer.Route>) f.get(b)).get(path);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (plain == null) {
            return;
        }
        b.route(path, req -> {
            for (java.util.Map.Entry<String, JsonElement> e : req.biz.entrySet()) {
                if (e.getValue().isJsonPrimitive()) {
                    req.params.putIfAbsent(e.getKey(), e.getValue().getAsString());
                }
            }
            return plain.answer(req);
        });
    }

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
}
