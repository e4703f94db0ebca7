package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the backend paths of the older map chain (home/fragment/MapFragment with the map
 * helpers, map/act MapPeripheryActivity, MapPeripheryMoreActivity, TrademarkServicesDetailActivity,
 * ExpertCommentActivity; legacy client):
 * - openapi/V1/lbs/categorySetting: the map's tabs (allCategory) and periphery categories
 *   (aroundCategaory);
 * - openapi/V1/lbs/around {lat, lng | region}: the experts (mapUserList) and companies
 *   (mapStoreList) within 10 km of the position, or in the city named by region, nearest first;
 * - openapi/V1/lbs/nearby {keyWord, radius, sortby, lat, lng | region, pageNo (from 0), pageSize,
 *   lbsType (0 experts, 1 companies; absent: both)}: the experts and companies whose trade, service,
 *   name or company holds keyWord ("" and the overview tab 周边 hold every one) within radius
 *   metres of the position or in the region's city, sorted by sortby ("distance:1" nearest first,
 *   "service_num:-1" / ":1" most / fewest served first, else as seeded), one page of them with their
 *   distance; the requests of the other map screens (no sortby) are passed on to the route
 *   registered before;
 * - /openapi/V1/evalapi/evalList {itemId, pageNo, pageSize}: that page of the item's evaluations,
 *   newest first (an empty list past the last page or for an item with none).
 * Seeded from mapchain.json (class path /backend/mapchain.json, else stubs/backend/mapchain.json).
 */
final class MapChainRoutes {
    private final JsonObject data;
    /** the nearby endpoint of the newer map screens, for the requests that are not this chain's */
    private final BackendServer.Route otherNearby;

    private MapChainRoutes(JsonObject data, BackendServer.Route otherNearby) {
        this.data = data;
        this.otherNearby = otherNearby;
    }

    static void register(BackendServer b) {
        MapChainRoutes r;
        try {
            r = new MapChainRoutes(BackendServer.seed("mapchain.json"), b.routeOf("openapi/V1/lbs/nearby"));
        } catch (IOException e) {
            throw new IllegalStateException("mapchain seed", e);
        }
        b.route("openapi/V1/evalapi/evalList", r::evalList);
        b.route("openapi/V1/lbs/categorySetting", r::categorySetting);
        b.route("openapi/V1/lbs/around", r::around);
        b.route("openapi/V1/lbs/nearby", r::nearby);
    }

    private JsonObject categorySetting(BackendServer.Req req) {
        JsonObject out = new JsonObject();
        out.add("allCategory", data.getAsJsonArray("allCategory").deepCopy());
        out.add("aroundCategaory", data.getAsJsonArray("aroundCategaory").deepCopy());
        return BackendServer.ok(out);
    }

    private JsonObject around(BackendServer.Req req) {
        JsonArray users = new JsonArray();
        JsonArray stores = new JsonArray();
        for (JsonObject place : places(req, "", 10000)) {
            (place.has("userId") ? users : stores).add(place);
        }
        JsonObject out = new JsonObject();
        out.add("mapUserList", users);
        out.add("mapStoreList", stores);
        return BackendServer.ok(out);
    }

    private JsonObject nearby(BackendServer.Req req) throws Exception {
        if (!req.params.containsKey("sortby") && !req.biz.has("sortby") && otherNearby != null) {
            return otherNearby.answer(req);
        }
        String keyWord = value(req, "keyWord");
        List<JsonObject> hits = new ArrayList<>();
        String lbsType = value(req, "lbsType");
        for (JsonObject place : places(req, "周边".equals(keyWord) ? "" : keyWord, number(value(req, "radius"), 100000))) {
            if (("0".equals(lbsType) && !place.has("userId")) || ("1".equals(lbsType) && !place.has("companyId"))) {
                continue;
            }
            hits.add(place);
        }
        String sortby = value(req, "sortby");
        if (sortby.startsWith("service_num:")) {
            int order = sortby.endsWith("-1") ? -1 : 1;
            hits.sort((a, b) -> order * Integer.compare(a.get("serviceNum").getAsInt(), b.get("serviceNum").getAsInt()));
        } else if (!sortby.startsWith("distance:")) {
            hits.sort((a, b) -> Integer.compare(a.get("seedOrder").getAsInt(), b.get("seedOrder").getAsInt()));
        }
        int pageNo = Math.max(0, numberOrZero(value(req, "pageNo")));
        int pageSize = number(value(req, "pageSize"), 10);
        JsonArray page = new JsonArray();
        for (int i = pageNo * pageSize; i < hits.size() && i < (pageNo + 1) * pageSize; i++) {
            hits.get(i).remove("seedOrder");
            page.add(hits.get(i));
        }
        return BackendServer.ok(page);
    }

    /**
     * The seeded experts and companies matching keyWord ("" matches all) within radius metres of
     * the request's lat/lng, or in the city its region names, nearest first, each with its distance.
     */
    private List<JsonObject> places(BackendServer.Req req, String keyWord, int radius) {
        String region = value(req, "region");
        String lat = value(req, "lat");
        String lng = value(req, "lng");
        List<JsonObject> out = new ArrayList<>();
        int order = 0;
        for (JsonElement e : data.getAsJsonArray("places")) {
            JsonObject place = e.getAsJsonObject().deepCopy();
            place.addProperty("seedOrder", order++);
            if (!keyWord.isEmpty() && !(text(place, "trade") + text(place, "service") + text(place, "userName") + text(place, "company")).contains(keyWord)) {
                continue;
            }
            double distance = 0;
            if (!lat.isEmpty() && !lng.isEmpty()) {
                distance = ProductRoutes.distance(Double.parseDouble(lat), Double.parseDouble(lng),
                        place.get("lat").getAsDouble(), place.get("lng").getAsDouble());
                if (region.isEmpty() && distance > radius) {
                    continue;
                }
            }
            if (!region.isEmpty() && !text(place, "city").startsWith(region.replace("市", ""))) {
                continue;
            }
            place.addProperty("distance", Math.round(distance));
            out.add(place);
        }
        out.sort((a, b) -> Long.compare(a.get("distance").getAsLong(), b.get("distance").getAsLong()));
        return out;
    }

    private static String text(JsonObject o, String name) {
        return o.has(name) ? o.get(name).getAsString() : "";
    }

    private static int numberOrZero(String v) {
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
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
}
