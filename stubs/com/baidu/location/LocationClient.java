// Stand-in for the Baidu location SDK's LocationClient: a device with a fixed position. The
// position is configurable through the system properties baidu.location.lat, baidu.location.lng,
// baidu.location.city and baidu.location.poi (defaults: central Beijing). start() delivers one fix
// to the registered listeners on the main thread.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        handler.post(() -> {
            if (!started) {
                return;
            }
            BDLocation location = currentLocation();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        });
    }

    public void stop() {
        started = false;
    }

    private BDLocation currentLocation() {
        double lat = Double.parseDouble(System.getProperty("baidu.location.lat", "39.915119"));
        double lng = Double.parseDouble(System.getProperty("baidu.location.lng", "116.403963"));
        String city = option.needAddress ? System.getProperty("baidu.location.city", "北京市") : null;
        List<Poi> pois = option.needPoiList
                ? Collections.singletonList(new Poi(System.getProperty("baidu.location.poi", "天安门")))
                : null;
        return new BDLocation(lat, lng, city, pois);
    }
}
