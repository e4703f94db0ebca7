// Stand-in for the Baidu map SDK's Marker: a point with an icon held by the stand-in map.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    private final LatLng position;
    private BitmapDescriptor icon;

    Marker(LatLng position, BitmapDescriptor icon) {
        this.position = position;
        this.icon = icon;
    }

    public LatLng getPosition() {
        return position;
    }

    private boolean onTop;
    private int period = 20;

    /**
     * These setters only store their values here, whereas the SDK's marker redraws itself with
     * them.
     */
    public void setToTop() {
        this.onTop = true;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    private Bundle extraInfo;

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
