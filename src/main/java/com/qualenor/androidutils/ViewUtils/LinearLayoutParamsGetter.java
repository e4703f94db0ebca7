/*
 * Returns a view's current layout params as LinearLayout params; if fetching or casting them
 * throws, it returns new params with the given width and height instead.
 */
package com.qualenor.androidutils.ViewUtils;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class LinearLayoutParamsGetter {

    public static LinearLayout.LayoutParams getLayoutParams(Context context, View view, int width, int height) {
        LinearLayout.LayoutParams lp = null;
        try {
            // When the cast succeeds, width and height are ignored and the view's existing params
            // object is returned as it is.
            lp = (LinearLayout.LayoutParams) view.getLayoutParams();
        } catch (Exception e){
            if(lp == null){
                lp = new LinearLayout.LayoutParams(width, height);
            }else {
                lp.width = width;
                lp.height = height;
            }
        }
        return lp;
    }
}
