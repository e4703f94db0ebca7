/*
 * Draws its image through a circle inscribed in the view, centred, with a diameter equal to the
 * shorter side, so a wide or tall view still shows a round image.
 */
package com.braderex.app.act.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形图片(头像、页码小圆点): 图片按控件内切圆裁剪后绘制
 */
public class CircleImageView extends ImageView {

    private final Path clip = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // The path is reused across draws but rebuilt each time so it follows the current size,
        // and save and restore keep the clip from affecting anything drawn after this view.
        clip.reset();
        clip.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
