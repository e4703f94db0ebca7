// Stand-in for the Baidu map SDK's PoiSearch: there is no POI service here, so every search
// answers, on the main thread, a result with no places.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        if (destroyed || listener == null) {
            return false;
        }
        OnGetPoiSearchResultListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> l.onGetPoiResult(new PoiResult(new ArrayList<>())));
        return true;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        if (destroyed || listener == null) {
            return false;
        }
        OnGetPoiSearchResultListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> l.onGetPoiResult(new PoiResult(new ArrayList<>())));
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
