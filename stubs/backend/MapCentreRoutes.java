package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The reverse geocoding the map SDK stand-in (com.baidu.mapapi.search.geocode.GeoCoder.reverseGeoCode)
 * asks: reverse_geocoding/v3?location=lat,lng&output=json, answered in the form of the map web API
 * ({"status":0,"result":{"formatted_address","addressComponent":{province, city, district, street,
 * street_number}}}, else a status other than 0): the district whose centre is nearest the point (within
 * 30 km) and the nearest street of it. The districts and streets come from map-centre.json (class path
 * resource /backend/map-centre.json, else stubs/backend/map-centre.json under the working directory).
 */
public final class MapCentreRoutes {
    private static final double REACH_KM = 30;

    private final JsonObject data;

    private MapCentreRoutes(JsonObject data) {
        this.data = data;
    }

    static void register(BackendServer b) {
        MapCentreRoutes r;
        try {
            r = new MapCentreRoutes(BackendServer.seed("map-centre.json"));
        } catch (IOException e) {
            throw new IllegalStateException("map-centre seed", e);
        }
        // plain json (not the app's envelope): answered as raw bytes
        b.imageRoute("reverse_geocoding/v3", r::reverseGeocode);
    }

    private byte[] reverseGeocode(BackendServer.Req req) {
        JsonObject out = new JsonObject();
        JsonObject district = null;
        JsonObject street = null;
        String location = req.params.get("location");
        String[] parts = location == null ? new String[0] : location.split(",");
        if (parts.length == 2) {
            try {
                double lat = Double.parseDouble(parts[0].trim());
                double lng = Double.parseDouble(parts[1].trim());
                district = nearest("districts", null, lat, lng);
                if (district != null) {
                    street = nearest("streets", district.get("name").getAsString(), lat, lng);
                }
            } catch (NumberFormatException e) {
                district = null;
            }
        }
        if (district == null) {
            out.addProperty("status", 1);
            out.addProperty("msg", "无相关结果");
        } else {
            JsonObject component = new JsonObject();
            component.add("province", district.get("province"));
            component.add("city", district.get("city"));
            component.add("district", district.get("name"));
            component.addProperty("street", street == null ? "" : street.get("name").getAsString());
            component.addProperty("street_number", "");
            JsonObject result = new JsonObject();
            result.addProperty("formatted_address", district.get("province").getAsString()
                    + (district.get("city").getAsString().equals(district.get("province").getAsString()) ? "" : district.get("city").getAsString())
                    + district.get("name").getAsString() + component.get("street").getAsString());
            result.add("addressComponent", component);
            out.addProperty("status", 0);
            out.add("result", result);
        }
        return out.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** The entry of the list nearest the point within reach (of that district when one is given), or null. */
    private JsonObject nearest(String list, String inDistrict, double lat, double lng) {
        JsonObject best = null;
        double bestKm = REACH_KM;
        for (JsonElement e : data.getAsJsonArray(list)) {
            JsonObject p = e.getAsJsonObject();
            if (inDistrict != null && !inDistrict.equals(p.get("district").getAsString())) {
                continue;
            }
            double km = km(lat, lng, p.get("lat").getAsDouble(), p.get("lng").getAsDouble());
            if (km <= bestKm) {
                bestKm = km;
                best = p;
            }
        }
        return best;
    }

    /** Great-circle distance in km. */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = Math.toRadians(lat2 - lat1);
        double g = Math.toRadians(lng2 - lng1);
        double a = Math.sin(r / 2) * Math.sin(r / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(g / 2) * Math.sin(g / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
