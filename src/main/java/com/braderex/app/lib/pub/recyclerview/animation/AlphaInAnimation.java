/*
 * Supplies one animator that takes a view's alpha from a start value (0, fully transparent, unless
 * another is passed) up to 1, fully opaque; the caller decides when it runs.
 */
package com.braderex.app.lib.pub.recyclerview.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class AlphaInAnimation implements BaseAnimation {
    private static final float defaultAlpha = 0f;
    private final float startAlpha;

    public AlphaInAnimation(){
        this(defaultAlpha);
    }

    public AlphaInAnimation(float alpha){
        this.startAlpha = alpha;
    }

    @Override
    public Animator[] getAnimators(View view) {
        return new Animator[]{
                ObjectAnimator.ofFloat(view,"alpha",startAlpha,1.0f)
        };
    }
}
