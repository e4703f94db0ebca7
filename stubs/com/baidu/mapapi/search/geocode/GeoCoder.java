// Stand-in for the Baidu map SDK's GeoCoder: geocode(option) asks the geocoding service of the host
// set as "map.domain" (else "api.domain": the backend replacement) with the map web API's request
// (geocoding/v3?address=..&city=..&output=json) on a thread of its own, and answers on the main
// thread: the coordinate found, else "result not found" with no coordinate. reverseGeoCode(option)
// asks the same host for the address parts of a point (reverse_geocoding/v3?location=lat,lng&output=json)
// and answers them, else "result not found" with no parts.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        if (listener == null) {
            return false;
        }
        OnGetGeoCoderResultListener l = listener;
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            LatLng found = find(option);
            main.post(() -> l.onGetGeoCodeResult(new GeoCodeResult(
                    found == null ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR, found)));
        }, "GeoCoder").start();
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (listener == null || option.location == null) {
            return false;
        }
        OnGetGeoCoderResultListener l = listener;
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            ReverseGeoCodeResult.AddressComponent found = name(option);
            main.post(() -> l.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(
                    found == null ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR, found)));
        }, "GeoCoder").start();
        return true;
    }

    public void destroy() {
        listener = null;
    }

    /** The address parts the service gives for the option's point, or null. */
    private static ReverseGeoCodeResult.AddressComponent name(ReverseGeoCodeOption option) {
        JsonObject answer = ask("/reverse_geocoding/v3/?location=" + option.location.latitude + ","
                + option.location.longitude + "&output=json");
        if (answer == null || answer.get("status").getAsInt() != 0) {
            return null;
        }
        JsonObject parts = answer.getAsJsonObject("result").getAsJsonObject("addressComponent");
        ReverseGeoCodeResult.AddressComponent out = new ReverseGeoCodeResult.AddressComponent();
        out.province = parts.get("province").getAsString();
        out.city = parts.get("city").getAsString();
        out.district = parts.get("district").getAsString();
        out.street = parts.get("street").getAsString();
        out.streetNumber = parts.get("street_number").getAsString();
        return out;
    }

    /** The json answer of the service at that path, or null (no service set, no answer). */
    private static JsonObject ask(String path) {
        String host = System.getProperty("map.domain", System.getProperty("api.domain"));
        if (host == null) {
            return null;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(host + path).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                    return new JsonParser().parse(reader).getAsJsonObject();
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /** The coordinate the service finds for the option, or null (no service set, no answer, no result). */
    private static LatLng find(GeoCodeOption option) {
        String host = System.getProperty("map.domain", System.getProperty("api.domain"));
        if (host == null) {
            return null;
        }
        try {
            URL url = new URL(host + "/geocoding/v3/?address=" + encode(option.address) + "&city=" + encode(option.city)
                    + "&output=json");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                    JsonObject answer = new JsonParser().parse(reader).getAsJsonObject();
                    if (answer.get("status").getAsInt() != 0) {
                        return null;
                    }
                    JsonObject location = answer.getAsJsonObject("result").getAsJsonObject("location");
                    return new LatLng(location.get("lat").getAsDouble(), location.get("lng").getAsDouble());
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }

    private static String encode(String value) throws Exception {
        return value == null ? "" : URLEncoder.encode(value, "UTF-8");
    }
}
