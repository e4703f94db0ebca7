package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The endpoints of the legacy-product part: the map (navigation types, nearby points by distance
 * from the position sent, hot areas), the customer-service client id and the demand centre
 * (categories, zones, tags, the demand and grab halls, detail, publish, my releases, grabs and
 * collections; legacy client: plain form fields, the token as the field token). State is kept in memory, seeded from product.json (class
 * path resource /backend/product.json, else stubs/backend/product.json under the working
 * directory).
 */
final class ProductRoutes {
    private final Object lock = new Object();
    private final BackendServer backend;
    private final JsonObject data;

    private ProductRoutes(BackendServer backend, JsonObject data) {
        this.backend = backend;
        this.data = data;
    }

    static void register(BackendServer b) {
        ProductRoutes r;
        try {
            r = new ProductRoutes(b, BackendServer.seed("product.json"));
        } catch (IOException e) {
            throw new IllegalStateException("product seed", e);
        }
        b.route("openapi/V1/mapNavCfg/list", r::mapNavList);
        b.route("openapi/V1/lbs/nearby", r::nearby);
        b.route("openapi/V1/memberapi/getHotAreaList", r::hotAreas);
        // customer-service chat: the 7moor client id of the logged-in user (search site, plain json)
        b.route("api/m/qimo/id", r::qimoId);
        // demand centre
        b.route("v1/banner", r::banner);
        b.route("openapi/V1/demandCenter/getFirstClass", r::firstClass);
        b.route("openapi/V1/demandCenter/listAndChildByparams", r::typeList);
        b.route("openapi/V1/demandCenter/findZoneList", req -> BackendServer.ok(r.demand().getAsJsonArray("zones")));
        b.route("openapi/V1/demandCenter/getSerLab", r::searchTags);
        b.route("openapi/V1/demandCenter/getRequestCenterList", r::hall);
        b.route("openapi/V1/demandCenter/getRequestInfo", r::hall);
        b.route("openapi/V1/demandCenter/hotRequestList", r::hotList);
        b.route("openapi/V1/demandCenter/demandDetail", r::demandDetail);
        b.route("openapi/V1/demandBuyers/releaseDemand", r::releaseDemand);
        b.route("openapi/V1/demandBuyers/myReleaseDemandList", r::myReleases);
        b.route("openapi/V1/demandBuyers/deleteMyReleaseDemand", r::deleteRelease);
        b.route("openapi/V1/demandBuyers/businessRecommendationList", r::recommendShops);
        b.route("openapi/V1/demandBuyers/matchSourceNum", r::matchSourceNum);
        b.route("openapi/V1/demand/seller/demandCollection", r::collect);
        b.route("openapi/V1/demand/seller/deCollection", r::deCollect);
        b.route("openapi/V1/demand/seller/myCollection", r::myCollection);
        b.route("openapi/V1/demand/seller/surplusGrabCount", r::surplusGrabCount);
        b.route("openapi/V1/demand/seller/grabDemand", r::grab);
        b.route("openapi/V1/demand/seller/grabList", r::grabList);
        b.route("openapi/V1/demand/seller/demandRelease", r::releaseGrab);
    }

    // ---------------------------------------------------------------- demand centre

    private JsonObject demand() {
        return data.getAsJsonObject("demand");
    }

    /** The banners of the slot asked for (code 108 demand hall, 107 grab hall). */
    private JsonObject banner(BackendServer.Req req) {
        JsonObject out = new JsonObject();
        JsonElement slot = demand().getAsJsonObject("banners").get(String.valueOf(param(req, "code")));
        out.add("banners", slot == null ? new JsonArray() : slot.deepCopy());
        return BackendServer.ok(out);
    }

    /** The first-level categories of the hall (type 1) or the grab hall (type 2). */
    private JsonObject firstClass(BackendServer.Req req) {
        String type = param(req, "type");
        JsonArray out = new JsonArray();
        for (JsonElement e : demand().getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (type == null || c.getAsJsonArray("halls").contains(new com.google.gson.JsonPrimitive(Integer.parseInt(type)))) {
                JsonObject o = new JsonObject();
                o.addProperty("name", c.get("name").getAsString());
                o.addProperty("dictSn", c.get("dictSn").getAsInt());
                out.add(o);
            }
        }
        return BackendServer.ok(out);
    }

    /** Every category with its second-level types, for the publish form. */
    private JsonObject typeList(BackendServer.Req req) {
        JsonArray out = new JsonArray();
        for (JsonElement e : demand().getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("dictSn", c.get("dictSn").getAsInt());
            o.addProperty("dictName", c.get("name").getAsString());
            o.add("classList", c.get("classList").deepCopy());
            out.add(o);
        }
        return BackendServer.ok(out);
    }

    private JsonObject searchTags(BackendServer.Req req) {
        JsonArray out = new JsonArray();
        JsonElement tags = demand().getAsJsonObject("tags").get(String.valueOf(param(req, "categoryId")));
        if (tags != null) {
            for (JsonElement t : tags.getAsJsonArray()) {
                JsonObject o = new JsonObject();
                o.addProperty("keyword", t.getAsString());
                out.add(o);
            }
        }
        return BackendServer.ok(out);
    }

    /** Open demands of a category (-1 all), newest first, one page. */
    private JsonObject hall(BackendServer.Req req) {
        String categoryId = param(req, "categoryId");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject d : demands()) {
            if (!"1".equals(d.get("state").getAsString())) continue;
            if (categoryId != null && !"-1".equals(categoryId) && !categoryId.equals(d.get("categoryId").getAsString())) continue;
            hits.add(d);
        }
        return BackendServer.ok(demandList(page(hits, intParam(req, "pageNo", 1), intParam(req, "pageSize", 10))));
    }

    /** Other open demands of the same category as the one shown. */
    private JsonObject hotList(BackendServer.Req req) {
        String self = param(req, "demandDetailId");
        String categoryId = param(req, "categoryId");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject d : demands()) {
            if (!"1".equals(d.get("state").getAsString()) || d.get("demandId").getAsString().equals(self)) continue;
            if (categoryId != null && !categoryId.equals(d.get("categoryId").getAsString())) continue;
            hits.add(d);
        }
        return BackendServer.ok(demandList(page(hits, intParam(req, "pageNo", 1), intParam(req, "pageSize", 5))));
    }

    /**
     * A demand as its viewer sees it: userType noLogin without a session, else the viewer's
     * member kind (demandUserType of the user, resMember by default); whether it is the viewer's
     * own demand and whether the viewer collected it.
     */
    private JsonObject demandDetail(BackendServer.Req req) {
        JsonObject d = findDemand(param(req, "demandId"));
        if (d == null) {
            return BackendServer.fail(1033, "需求不存在");
        }
        JsonObject user = backend.user(req);
        JsonObject out = row(d);
        for (String k : new String[]{"content", "contactPerson", "contactPhone", "userId", "nickName", "checkState", "shareUrl",
                "searchTag", "photoCount"}) {
            out.add(k, d.get(k));
        }
        out.addProperty("shareAppUrl", "{base}/demand/share/" + d.get("demandId").getAsString() + "?from=app");
        String userType = "noLogin";
        if (user != null) {
            JsonElement kind = demand().getAsJsonObject("userTypes").get(user.get("id").getAsString());
            userType = kind == null ? "resMember" : kind.getAsString();
        }
        out.addProperty("userType", userType);
        out.addProperty("demandModule", userType);
        out.addProperty("isMySelfDemand", user != null && user.get("id").getAsString().equals(d.get("userId").getAsString()));
        out.addProperty("hasCollection", user != null && d.getAsJsonObject("collectors").has(user.get("id").getAsString()));
        return BackendServer.ok(out);
    }

    /** Publishes a demand of the logged-in user (multipart form, photos img1..img5). */
    private JsonObject releaseDemand(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        if (user == null) {
            return BackendServer.fail(201, "请先登录");
        }
        String title = param(req, "title");
        String categoryId = param(req, "categoryId");
        JsonObject category = category(categoryId);
        if (title == null || param(req, "content") == null || category == null) {
            return BackendServer.fail(400, "需求信息不完整");
        }
        JsonObject zone = zone(param(req, "provinceId"), param(req, "cityId"));
        if (zone == null) {
            return BackendServer.fail(400, "请选择城市");
        }
        JsonObject d = new JsonObject();
        String id = String.valueOf(demand().get("nextId").getAsInt());
        demand().addProperty("nextId", Integer.parseInt(id) + 1);
        d.addProperty("demandId", id);
        d.addProperty("userId", user.get("id").getAsString());
        d.addProperty("nickName", user.get("loginName").getAsString());
        d.addProperty("avatar", "");
        d.addProperty("title", title);
        d.addProperty("content", param(req, "content"));
        d.addProperty("categoryId", category.get("dictSn").getAsInt());
        d.addProperty("categoryName", category.get("name").getAsString());
        d.addProperty("subCategoryId", param(req, "subCategoryId"));
        d.addProperty("provinceName", zone.get("provinceName").getAsString());
        d.addProperty("cityName", zone.get("cityName").getAsString());
        d.addProperty("contactPerson", param(req, "contactPerson"));
        d.addProperty("contratName", param(req, "contactPerson"));
        d.addProperty("contactPhone", param(req, "contactPhone"));
        String price = param(req, "maxPrice");
        if (price != null) d.addProperty("maxPrice", Double.parseDouble(price));
        d.addProperty("searchTag", param(req, "searchTag") == null ? "" : param(req, "searchTag").trim());
        int photos = 0;
        for (int i = 1; i <= 5; i++) if (req.params.containsKey("img" + i)) photos++;
        d.addProperty("photoCount", photos);
        d.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        d.addProperty("state", "1");
        d.addProperty("checkState", "");
        d.addProperty("checkStateDesc", "审核中");
        d.addProperty("shareUrl", "{base}/demand/share/" + id);
        d.add("collectors", new JsonObject());
        d.add("grabbers", new JsonObject());
        demand().getAsJsonArray("demands").add(d);
        JsonObject out = new JsonObject();
        out.addProperty("demandId", id);
        out.addProperty("matchCount", shopsFor(d).size());
        out.add("action", matchAction(d));
        return BackendServer.ok(out);
    }

    private JsonObject myReleases(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        if (user == null) return BackendServer.fail(201, "请先登录");
        String state = param(req, "state");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject d : demands()) {
            if (!d.get("userId").getAsString().equals(user.get("id").getAsString())) continue;
            if ("5".equals(d.get("state").getAsString())) continue;
            if (state != null && !"all".equals(state) && !state.equals(d.get("state").getAsString())) continue;
            mine.add(d);
        }
        JsonArray list = new JsonArray();
        for (JsonObject d : page(mine, intParam(req, "page", 1), intParam(req, "pageSize", 10))) {
            JsonObject o = row(d);
            o.add("checkStateDesc", d.get("checkStateDesc"));
            o.addProperty("matchCount", shopsFor(d).size());
            o.add("action", matchAction(d));
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("demandList", list);
        return BackendServer.ok(out);
    }

    private JsonObject deleteRelease(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        if (user == null) return BackendServer.fail(201, "请先登录");
        JsonObject d = findDemand(param(req, "demandId"));
        if (d == null || !d.get("userId").getAsString().equals(user.get("id").getAsString())) {
            return BackendServer.fail(1033, "需求不存在");
        }
        d.addProperty("state", "5");
        return BackendServer.ok(null);
    }

    /** The shops whose trade matches the demand's category. */
    private JsonObject recommendShops(BackendServer.Req req) {
        JsonObject d = findDemand(param(req, "demandId"));
        JsonArray shops = new JsonArray();
        if (d != null) {
            for (JsonObject p : page(shopsFor(d), intParam(req, "page", 1), intParam(req, "pageSize", 10))) {
                JsonObject shop = new JsonObject();
                shop.addProperty("mallId", String.valueOf(p.get("mallid").getAsInt()));
                shop.add("shopName", p.get("company"));
                shop.add("trade", p.get("trade"));
                shop.add("shopIcon", p.get("serverIco"));
                shop.add("shopPic", p.get("logo"));
                shops.add(shop);
            }
        }
        JsonObject out = new JsonObject();
        out.add("shopList", shops);
        return BackendServer.ok(out);
    }

    private JsonObject matchSourceNum(BackendServer.Req req) {
        JsonObject d = findDemand(param(req, "demandId"));
        JsonObject out = new JsonObject();
        out.addProperty("matchCount", d == null ? 0 : shopsFor(d).size());
        return BackendServer.ok(out);
    }

    private JsonObject collect(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        if (user == null) return BackendServer.fail(201, "请先登录");
        JsonObject d = findDemand(param(req, "demandId"));
        if (d == null) return BackendServer.fail(1033, "需求不存在");
        String uid = user.get("id").getAsString();
        if (uid.equals(d.get("userId").getAsString())) return BackendServer.fail(400, "不能收藏自己");
        if (!d.getAsJsonObject("collectors").has(uid)) {
            String favId = "f" + demand().get("nextId").getAsInt();
            demand().addProperty("nextId", demand().get("nextId").getAsInt() + 1);
            d.getAsJsonObject("collectors").addProperty(uid, favId);
        }
        return BackendServer.envelope(200, "收藏成功", null);
    }

    private JsonObject deCollect(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        if (user == null) return BackendServer.fail(201, "请先登录");
        String favId = param(req, "favId");
        String uid = user.get("id").getAsString();
        for (JsonObject d : demands()) {
            JsonElement f = d.getAsJsonObject("collectors").get(uid);
            if (f != null && f.getAsString().equals(favId)) {
                d.getAsJsonObject("collectors").remove(uid);
                return BackendServer.envelope(200, "已取消收藏", null);
            }
        }
        return BackendServer.fail(400, "收藏不存在");
    }

    private JsonObject myCollection(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        if (user == null) return BackendServer.fail(201, "请先登录");
        String uid = user.get("id").getAsString();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject d : demands()) if (d.getAsJsonObject("collectors").has(uid)) mine.add(d);
        JsonArray list = new JsonArray();
        for (JsonObject d : page(mine, intParam(req, "pageNo", 1), intParam(req, "pageSize", 10))) {
            JsonObject o = row(d);
            o.add("favId", d.getAsJsonObject("collectors").get(uid));
            o.addProperty("demandState", Integer.parseInt(d.get("state").getAsString()));
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("demandList", list);
        return BackendServer.ok(out);
    }

    /** Grabs left to the user this period (grabQuota of the user, 3 by default). */
    private int grabsLeft(String uid) {
        JsonObject quota = demand().getAsJsonObject("grabQuota");
        if (!quota.has(uid)) quota.addProperty(uid, 3);
        return quota.get(uid).getAsInt();
    }

    private JsonObject surplusGrabCount(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        if (user == null) return BackendServer.fail(201, "请先登录");
        JsonObject out = new JsonObject();
        out.addProperty("surplusGrapCount", grabsLeft(user.get("id").getAsString()));
        out.addProperty("matchCount", 0);
        return BackendServer.ok(out);
    }

    private JsonObject grab(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        if (user == null) return BackendServer.fail(201, "请先登录");
        JsonObject d = findDemand(param(req, "demandId"));
        if (d == null || !"1".equals(d.get("state").getAsString())) return BackendServer.fail(1033, "需求不存在");
        String uid = user.get("id").getAsString();
        if (uid.equals(d.get("userId").getAsString())) return BackendServer.fail(400, "你不能抢自己的需求！");
        if (d.getAsJsonObject("grabbers").has(uid)) return BackendServer.fail(400, "您已抢过此单！");
        int left = grabsLeft(uid);
        if (left <= 0) return BackendServer.fail(400, "抢单次数已用尽");
        demand().getAsJsonObject("grabQuota").addProperty(uid, left - 1);
        JsonObject grab = new JsonObject();
        grab.addProperty("dockedState", "1");
        grab.addProperty("dockedStateDesc", "已抢单");
        grab.addProperty("dockedTime", System.currentTimeMillis());
        grab.addProperty("removeReason", "");
        d.getAsJsonObject("grabbers").add(uid, grab);
        return BackendServer.envelope(200, "抢单成功", null);
    }

    private JsonObject grabList(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        if (user == null) return BackendServer.fail(201, "请先登录");
        String uid = user.get("id").getAsString();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject d : demands()) if (d.getAsJsonObject("grabbers").has(uid)) mine.add(d);
        JsonArray list = new JsonArray();
        for (JsonObject d : page(mine, intParam(req, "pageNo", 1), intParam(req, "pageSize", 10))) {
            JsonObject g = d.getAsJsonObject("grabbers").getAsJsonObject(uid);
            JsonObject o = new JsonObject();
            o.add("demandId", d.get("demandId"));
            o.add("title", d.get("title"));
            o.add("categoryName", d.get("categoryName"));
            o.add("maxPrice", d.get("maxPrice"));
            o.addProperty("createTime", g.get("dockedTime").getAsLong());
            for (String k : new String[]{"dockedState", "dockedStateDesc", "dockedTime", "removeReason"}) o.add(k, g.get(k));
            o.addProperty("removeTime", g.has("removeTime") ? g.get("removeTime").getAsLong() : 0);
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", mine.size());
        out.add("grapDemandList", list);
        return BackendServer.ok(out);
    }

    /** Gives a grabbed demand back, with the reason. */
    private JsonObject releaseGrab(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        if (user == null) return BackendServer.fail(201, "请先登录");
        JsonObject d = findDemand(param(req, "demandId"));
        String uid = user.get("id").getAsString();
        if (d == null || !d.getAsJsonObject("grabbers").has(uid)) return BackendServer.fail(400, "没有抢过此单");
        JsonObject g = d.getAsJsonObject("grabbers").getAsJsonObject(uid);
        g.addProperty("dockedState", "3");
        g.addProperty("dockedStateDesc", "已释放");
        g.addProperty("removeReason", param(req, "reason") == null ? "" : param(req, "reason"));
        g.addProperty("removeTime", System.currentTimeMillis());
        return BackendServer.envelope(200, "释放成功", null);
    }

    private List<JsonObject> demands() {
        List<JsonObject> out = new ArrayList<>();
        JsonArray all = demand().getAsJsonArray("demands");
        for (int i = all.size() - 1; i >= 0; i--) out.add(all.get(i).getAsJsonObject());
        return out;
    }

    private JsonObject findDemand(String id) {
        for (JsonObject d : demands()) if (d.get("demandId").getAsString().equals(id)) return d;
        return null;
    }

    private JsonObject category(String dictSn) {
        for (JsonElement e : demand().getAsJsonArray("categories")) {
            if (e.getAsJsonObject().get("dictSn").getAsString().equals(dictSn)) return e.getAsJsonObject();
        }
        return null;
    }

    /** provinceName and cityName of the zone ids, or null when they do not match. */
    private JsonObject zone(String provinceId, String cityId) {
        for (JsonElement e : demand().getAsJsonArray("zones")) {
            JsonObject p = e.getAsJsonObject();
            if (!p.get("id").getAsString().equals(provinceId)) continue;
            for (JsonElement c : p.getAsJsonArray("subZone")) {
                if (c.getAsJsonObject().get("id").getAsString().equals(cityId)) {
                    JsonObject out = new JsonObject();
                    out.add("provinceName", p.get("name"));
                    out.add("cityName", c.getAsJsonObject().get("name"));
                    return out;
                }
            }
        }
        return null;
    }

    private List<JsonObject> shopsFor(JsonObject d) {
        List<JsonObject> out = new ArrayList<>();
        String name = d.get("categoryName").getAsString();
        for (JsonElement e : data.getAsJsonArray("mapPoints")) {
            if (e.getAsJsonObject().get("trade").getAsString().contains(name)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The redirect to the resources matching a demand: a search of its category. */
    private JsonObject matchAction(JsonObject d) {
        JsonObject action = new JsonObject();
        action.addProperty("type", 11);
        JsonObject params = new JsonObject();
        params.addProperty("keyword", d.get("categoryName").getAsString());
        action.add("params", params);
        return action;
    }

    /** The list row of a demand. */
    private static JsonObject row(JsonObject d) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"demandId", "title", "categoryId", "categoryName", "contratName", "avatar",
                "provinceName", "cityName", "createTime", "maxPrice", "state"}) {
            o.add(k, d.has(k) ? d.get(k) : com.google.gson.JsonNull.INSTANCE);
        }
        return o;
    }

    private static JsonObject demandList(List<JsonObject> ds) {
        JsonArray list = new JsonArray();
        for (JsonObject d : ds) list.add(row(d));
        JsonObject out = new JsonObject();
        out.add("demandList", list);
        return out;
    }

    private static List<JsonObject> page(List<JsonObject> all, int pageNo, int pageSize) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = (pageNo - 1) * pageSize; i >= 0 && i < all.size() && i < pageNo * pageSize; i++) out.add(all.get(i));
        return out;
    }

    // ---------------------------------------------------------------- customer-service chat

    /** The user's client id in the customer-service system, made at first use: 201 without a session. */
    private JsonObject qimoId(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        if (user == null) {
            return BackendServer.fail(201, "请先登录");
        }
        String userId = user.get("id").getAsString();
        JsonObject ids = data.getAsJsonObject("qimoIds");
        synchronized (lock) {
            if (!ids.has(userId)) {
                ids.addProperty(userId, "kf" + (100000 + ids.size() + 1));
            }
            JsonObject out = new JsonObject();
            out.addProperty("id", ids.get(userId).getAsString());
            return BackendServer.ok(out);
        }
    }

    // ---------------------------------------------------------------- map

    /** The navigation types of the system asked for (navSys). */
    private JsonObject mapNavList(BackendServer.Req req) {
        String navSys = param(req, "navSys");
        JsonArray out = new JsonArray();
        synchronized (lock) {
            for (JsonElement e : data.getAsJsonArray("mapTypes")) {
                JsonObject t = e.getAsJsonObject();
                if (navSys == null || navSys.equals(t.get("navSys").getAsString())) {
                    out.add(t.deepCopy());
                }
            }
        }
        return BackendServer.ok(out);
    }

    /**
     * Points matching the filters (trade or keyWord, tradeType, region), nearest first from
     * (lat, lng), one page (pageNo, pageSize) of them; count is the number of all matches and
     * anotherWords the suggestions for an empty result.
     */
    private JsonObject nearby(BackendServer.Req req) {
        String lat = param(req, "lat");
        String lng = param(req, "lng");
        if (lat == null || lng == null) {
            return BackendServer.fail(400, "缺少位置");
        }
        double la = Double.parseDouble(lat);
        double ln = Double.parseDouble(lng);
        String trade = param(req, "trade");
        String keyWord = param(req, "keyWord");
        String tradeType = param(req, "tradeType");
        String region = param(req, "region");
        int pageNo = intParam(req, "pageNo", 1);
        int pageSize = intParam(req, "pageSize", 20);
        List<JsonObject> hits = new ArrayList<>();
        synchronized (lock) {
            for (JsonElement e : data.getAsJsonArray("mapPoints")) {
                JsonObject p = e.getAsJsonObject();
                if (trade != null && !p.get("trade").getAsString().contains(trade)) continue;
                if (trade == null && keyWord != null && !keyWord.isEmpty()
                        && !p.get("company").getAsString().contains(keyWord)
                        && !p.get("trade").getAsString().contains(keyWord)) continue;
                if (tradeType != null && !tradeType.equals(p.get("tradeType").getAsString())) continue;
                if (region != null && !"全国".equals(region) && !"全国市".equals(region)
                        && !region.equals(p.get("region").getAsString())) continue;
                JsonObject hit = p.deepCopy();
                hit.addProperty("distance", Math.round(distance(la, ln, p.get("lat").getAsDouble(), p.get("lng").getAsDouble())));
                hits.add(hit);
            }
        }
        hits.sort((a, b) -> Long.compare(a.get("distance").getAsLong(), b.get("distance").getAsLong()));
        JsonArray records = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i >= 0 && i < hits.size() && i < pageNo * pageSize; i++) {
            records.add(hits.get(i));
        }
        JsonObject out = new JsonObject();
        out.addProperty("count", hits.size());
        out.addProperty("anotherWords", hits.isEmpty() ? data.get("anotherWords").getAsString() : "");
        out.add("records", records);
        return BackendServer.ok(out);
    }

    private JsonObject hotAreas(BackendServer.Req req) {
        synchronized (lock) {
            return BackendServer.ok(data.getAsJsonArray("hotAreas").deepCopy());
        }
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r1 = Math.toRadians(lat1);
        double r2 = Math.toRadians(lat2);
        double dLat = r2 - r1;
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(r1) * Math.cos(r2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6378137.0 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    // ---------------------------------------------------------------- helpers

    /** A business parameter (from enc_data) or, failing that, a plain form/query field; "" is null. */
    private static String param(BackendServer.Req req, String name) {
        String v = null;
        if (req.biz != null && req.biz.has(name) && !req.biz.get(name).isJsonNull()) {
            v = req.biz.get(name).getAsString();
        } else if (req.params.containsKey(name)) {
            v = req.params.get(name);
        }
        return v == null || v.isEmpty() ? null : v;
    }

    private static int intParam(BackendServer.Req req, String name, int def) {
        String v = param(req, name);
        if (v == null) return def;
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
