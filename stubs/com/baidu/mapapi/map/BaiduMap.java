// Stand-in for the Baidu map SDK's BaiduMap: no rendering; it holds the overlays (markers) it is
// given, the own-location data and the current centre/zoom.
package com.baidu.mapapi.map;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * Each setter only stores its value and nothing is drawn; the marker click listener is kept but
 * this class never calls it.
 */
public class BaiduMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    private final List<Overlay> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private OnMarkerClickListener markerClickListener;
    private boolean myLocationEnabled;
    private MyLocationConfiguration myLocationConfiguration;
    private MyLocationData myLocationData;
    private MapStatus mapStatus;
    private boolean showMapPoi;
    private Point compassPosition;

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.build();
        overlays.add(overlay);
        return overlay;
    }

    public void clear() {
        overlays.clear();
    }

    public List<Overlay> getOverlays() {
        return new ArrayList<>(overlays);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        this.myLocationConfiguration = configuration;
    }

    /** The old SDK's spelling of setMyLocationConfiguration. */
    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        setMyLocationConfiguration(configuration);
    }

    /** The stand-in map has nothing to load: the callback runs on the next main-loop turn. */
    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        if (callback != null) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onMapLoaded();
                }
            });
        }
    }

    public void setMyLocationData(MyLocationData data) {
        this.myLocationData = data;
    }

    public void showMapPoi(boolean show) {
        this.showMapPoi = show;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setCompassPosition(Point point) {
        this.compassPosition = point;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setMapStatus(MapStatusUpdate update) {
        MapStatus status = update.status;
        // A status without a target keeps the previous centre: zoomTo(15) after a centre C yields
        // (C, 15), while with no earlier status the target stays null.
        if (status.target == null && mapStatus != null) {
            status = new MapStatus(mapStatus.target, status.zoom);
        }
        this.mapStatus = status;
    }

    /** The info window shown over the map (showInfoWindow), else null. */
    private InfoWindow infoWindow;

    public void showInfoWindow(InfoWindow window) {
        this.infoWindow = window;
    }

    public void hideInfoWindow() {
        this.infoWindow = null;
    }

    public InfoWindow getInfoWindow() {
        return infoWindow;
    }
}
