/*
 * Supplies one animator for scaleX and one for scaleY, each running from a start scale (0.5, half
 * size, unless another is given) up to full size, 1.
 */
package com.braderex.app.lib.pub.recyclerview.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class ScaleInAnimation implements BaseAnimation {

    private static final float defaultScale= 0.5f;
    private final float startScale;


    public ScaleInAnimation(){
        this(defaultScale);
    }

    public ScaleInAnimation(float startScale){
        this.startScale = startScale;
    }

    @Override
    public Animator[] getAnimators(View view) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view,"scaleX",startScale,1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view,"scaleY",startScale,1.0f);
        // An ObjectAnimator[] satisfies the declared Animator[] return type through array
        // covariance.
        return new ObjectAnimator[]{scaleX,scaleY};
    }
}
