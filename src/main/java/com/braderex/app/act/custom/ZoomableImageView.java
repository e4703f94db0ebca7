/*
 * Image view that zooms with a two-finger pinch between 1x and 4x around the pinch centre. It
 * starts in FIT_CENTER. The first zoom step copies the fitted image matrix and switches to MATRIX
 * mode, so scaling starts from what is on screen. Reaching 1x switches back to FIT_CENTER,
 * dropping any offset.
 */
package com.braderex.app.act.custom;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可缩放的大图: 双指缩放(1 到 4 倍, 以手势中心为准), 缩回 1 倍时回到居中显示
 */
public class ZoomableImageView extends ImageView {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;

    private final Matrix zoom = new Matrix();
    private float scale = MIN_SCALE;
    private final ScaleGestureDetector detector;

    public ZoomableImageView(Context context) {
        this(context, null);
    }

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // The new scale is clamped and only its ratio to the old one is applied: at 2x a
                // pinch factor of 3 gives 6, clamped to 4, so the matrix is scaled by 2.
                float next = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * d.getScaleFactor()));
                if (next == MIN_SCALE) {
                    scale = MIN_SCALE;
                    setScaleType(ScaleType.FIT_CENTER);
                    return true;
                }
                if (getScaleType() != ScaleType.MATRIX) {
                    zoom.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                float factor = next / scale;
                scale = next;
                zoom.postScale(factor, factor, d.getFocusX(), d.getFocusY());
                setImageMatrix(zoom);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true keeps this view receiving the rest of the gesture's events.
        detector.onTouchEvent(event);
        return true;
    }
}
