// Stand-in for the Baidu map SDK's InfoWindow: a view (as a bitmap) over a position of the map; a
// click on it is handed to its listener (performClick, as the map would on a tap).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {
    public interface OnInfoWindowClickListener {
        void onInfoWindowClick();
    }

    final BitmapDescriptor bitmap;
    final LatLng position;
    final int yOffset;
    private final OnInfoWindowClickListener listener;

    public InfoWindow(BitmapDescriptor bitmap, LatLng position, int yOffset, OnInfoWindowClickListener listener) {
        this.bitmap = bitmap;
        this.position = position;
        this.yOffset = yOffset;
        this.listener = listener;
    }

    public LatLng getPosition() {
        return position;
    }

    /** The view the window shows (made with BitmapDescriptorFactory.fromView), else null. */
    public android.view.View getView() {
        return bitmap == null ? null : bitmap.view;
    }

    public void performClick() {
        if (listener != null) {
            listener.onInfoWindowClick();
        }
    }
}
