// Stand-in for the Baidu map SDK's UiSettings: gesture and control switches, kept only.
package com.baidu.mapapi.map;

public class UiSettings {
    boolean compassEnabled;
    boolean overlookingGesturesEnabled = true;

    public void setCompassEnabled(boolean enabled) {
        this.compassEnabled = enabled;
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
        this.overlookingGesturesEnabled = enabled;
    }
}
