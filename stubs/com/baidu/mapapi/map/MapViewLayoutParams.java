// Stand-in for the Baidu map SDK's MapViewLayoutParams: places a child view of the map at a
// screen point (as a frame layout margin).
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.widget.FrameLayout;

public class MapViewLayoutParams extends FrameLayout.LayoutParams {

    MapViewLayoutParams(Point point) {
        super(WRAP_CONTENT, WRAP_CONTENT);
        if (point != null) {
            leftMargin = point.x;
            topMargin = point.y;
        }
    }

    public static class Builder {
        private Point point;

        public Builder point(Point point) {
            this.point = point;
            return this;
        }

        public MapViewLayoutParams build() {
            return new MapViewLayoutParams(point);
        }
    }
}
