// Stand-in for the Baidu map SDK's MapView: a plain view that renders nothing and holds a
// BaiduMap, which keeps the markers it is given.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();
    private boolean scaleControlShown = true;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaiduMap getMap() {
        return map;
    }

    private android.graphics.Point zoomControlsPosition;

    public void setZoomControlsPosition(android.graphics.Point point) {
        this.zoomControlsPosition = point;
    }

    public void showScaleControl(boolean show) {
        this.scaleControlShown = show;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }
}
