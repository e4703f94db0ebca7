// Stand-in for the Baidu map SDK's BitmapDescriptor: names the drawable a marker shows.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    final int resourceId;
    /** The view it was made from (fromView), else null. */
    final android.view.View view;

    BitmapDescriptor(int resourceId) {
        this(resourceId, null);
    }

    BitmapDescriptor(int resourceId, android.view.View view) {
        this.resourceId = resourceId;
        this.view = view;
    }

    public void recycle() {
    }
}
