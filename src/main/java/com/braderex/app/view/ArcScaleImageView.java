/*
 * Image view whose second side is derived from the first: the side chosen by isWidth is taken from
 * the parent's measure spec and the other is that size times the ratio.
 */
package com.braderex.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.makeramen.roundedimageview.RoundedImageView;
import com.braderex.kdlibrary.R;

/**
 * Image whose second side follows the first by a fixed ratio taken from XML. heightandwidtscale
 * is the ratio (default 1, square) and isWidth chooses the driving side.
 */
public class ArcScaleImageView extends RoundedImageView {
    //窄的边的长度/较长的边的长度
    private float heightandwidtscale = 1.0F;
    private boolean isWidth = true;

    public ArcScaleImageView(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
        // The one- and two-argument constructors chain here, so the XML attributes are read
        // however the view is created. The TypedArray is recycled once both values are copied out.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.squareImageViewStyle);
        heightandwidtscale = array.getFloat(R.styleable.squareImageViewStyle_heightandwidtscale, 1.0f);
        isWidth = array.getBoolean(R.styleable.squareImageViewStyle_isWidth, true);
        array.recycle();
    }


    public ArcScaleImageView(Context context) {
        this(context, null);
    }

    public ArcScaleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w;
        int h;
        // Only the size part of the spec is used and its mode is ignored. For example, with
        // isWidth true, a 300 px width and a ratio of 0.5 measure as 300 x 150, with the cast
        // truncating any fraction.
        if (isWidth) {
            w = View.MeasureSpec.getSize(widthMeasureSpec);
            h = (int) (w * heightandwidtscale);
        } else {
            h = View.MeasureSpec.getSize(heightMeasureSpec);

            w = (int) (h * heightandwidtscale);
        }
        setMeasuredDimension(w, h);
    }


}
