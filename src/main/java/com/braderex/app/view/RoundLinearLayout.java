/*
 * Clips everything the children draw so the top corners are rounded with radius round, in pixels,
 * while the bottom corners stay square. dispatchDraw unions four clip areas and shifts them by
 * scrollY so they follow the visible area. It saves and restores the canvas so the clip does not
 * outlast the children's drawing.
 */
package com.braderex.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 圆角 线性布局
 */
public class RoundLinearLayout extends LinearLayout {
    private int round = 50;



    public RoundLinearLayout(Context context) {
        super(context);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
       int top= getScrollY();
        canvas.save();
       // The first area is full width below the top band of height round. The second is the band
       // between the two corners; for width 300 that is x 50 to 250, y 0 to 50.
       canvas.clipRect(0,round+top, getMeasuredWidth(),getMeasuredHeight());
        canvas.clipRect(round,top, getMeasuredWidth()-round,round+top,Region.Op.UNION);
        // 左上角圆弧
        RectF r = new RectF(0,top,round*2,round*2+top);
        Path p=new Path();
        // A quarter arc from 180 to 270 degrees, closed through the corner circle's centre,
        // (50,50) when round is 50, forms the left wedge.
        p.addArc(r,180,90);
        p.lineTo(round,round+top);
        p.close();
        canvas.clipPath(p,Region.Op.UNION);

        // 右上角圆弧
        RectF r2 = new RectF(getMeasuredWidth()-round*2,top,getMeasuredWidth(),round*2+top);
        Path p2=new Path();
        // The same wedge mirrored: an arc from 270 to 360 degrees, closed through the right corner
        // circle's centre.
        p2.addArc(r2,270,90);
        p2.lineTo(getMeasuredWidth()-round,round+top);
        p2.close();
        canvas.clipPath(p2, Region.Op.UNION);

        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
