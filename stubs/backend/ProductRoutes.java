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
 * The endpoints of the legacy-product part: the map (navigation types, nearby points by distance
 * from the position sent, hot areas). State is kept in memory, seeded from product.json (class
 * path resource /backend/product.json, else stubs/backend/product.json under the working
 * directory).
 */
final class ProductRoutes {
    private final Object lock = new Object();
    private final JsonObject data;

    private ProductRoutes(JsonObject data) {
        this.data = data;
    }

    static void register(BackendServer b) {
        ProductRoutes r;
        try {
            r = new ProductRoutes(loadSeed());
        } catch (IOException e) {
            throw new IllegalStateException("product seed", e);
        }
        b.route("openapi/V1/mapNavCfg/list", r::mapNavList);
        b.route("openapi/V1/lbs/nearby", r::nearby);
        b.route("openapi/V1/memberapi/getHotAreaList", r::hotAreas);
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

    private static JsonObject loadSeed() throws IOException {
        InputStream in = ProductRoutes.class.getResourceAsStream("/backend/product.json");
        if (in == null) {
            in = new FileInputStream(new File("stubs/backend/product.json"));
        }
        try (Reader reader = new InputStreamReader(in, "UTF-8")) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }
}
