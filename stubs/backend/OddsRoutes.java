package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The geocoding service the map SDK stand-in (com.baidu.mapapi.search.geocode.GeoCoder) asks:
 * geocoding/v3?city=..&address=..&output=json, answered in the form of the map web API
 * ({"status":0,"result":{"location":{"lng","lat"},"level"}}, else a status other than 0). The
 * places it knows come from odds.json (class path resource /backend/odds.json, else
 * stubs/backend/odds.json under the working directory).
 */
public final class OddsRoutes {

    private final JsonObject data;

    private OddsRoutes(JsonObject data) {
        this.data = data;
    }

    static void register(BackendServer b) {
        OddsRoutes r;
        try {
            r = new OddsRoutes(BackendServer.seed("odds.json"));
        } catch (IOException e) {
            throw new IllegalStateException("odds seed", e);
        }
        // plain json (not the app's envelope): answered as raw bytes
        b.imageRoute("geocoding/v3", r::geocode);
    }

    /**
     * The place of the address within the area named city: the most specific known place under
     * that area (itself included) whose name the address holds; status 1 (no result) when the
     * city is unknown or the address names nothing in it.
     */
    private byte[] geocode(BackendServer.Req req) {
        String city = req.params.get("city");
        String address = req.params.get("address");
        JsonObject area = city == null ? null : place(city);
        JsonObject found = null;
        if (area != null && address != null) {
            for (JsonElement e : data.getAsJsonArray("places")) {
                JsonObject p = e.getAsJsonObject();
                String name = p.get("name").getAsString();
                if (address.contains(name) && within(p, area)
                        && (found == null || name.length() > found.get("name").getAsString().length())) {
                    found = p;
                }
            }
        }
        JsonObject out = new JsonObject();
        if (found == null) {
            out.addProperty("status", 1);
            out.addProperty("msg", "无相关结果");
        } else {
            JsonObject location = new JsonObject();
            location.add("lng", found.get("lng"));
            location.add("lat", found.get("lat"));
            JsonObject result = new JsonObject();
            result.add("location", location);
            result.add("level", found.get("level"));
            out.addProperty("status", 0);
            out.add("result", result);
        }
        return out.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** The known place of that name, else of that name with or without "市" ("深圳", "深圳市"), or null. */
    private JsonObject place(String name) {
        JsonObject exact = byName(name.trim());
        if (exact != null) {
            return exact;
        }
        String key = name.trim().replaceAll("市$", "");
        for (JsonElement e : data.getAsJsonArray("places")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("name").getAsString().replaceAll("市$", "").equals(key)) {
                return p;
            }
        }
        return null;
    }

    private JsonObject byName(String name) {
        for (JsonElement e : data.getAsJsonArray("places")) {
            if (e.getAsJsonObject().get("name").getAsString().equals(name)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Whether the place is the area or lies in it (through its parents). */
    private boolean within(JsonObject p, JsonObject area) {
        for (JsonObject at = p; at != null; ) {
            if (at == area) {
                return true;
            }
            String parent = at.get("parent").getAsString();
            at = parent.isEmpty() ? null : byName(parent);
        }
        return false;
    }
}
