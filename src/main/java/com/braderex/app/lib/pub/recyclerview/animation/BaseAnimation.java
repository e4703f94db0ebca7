/*
 * Contract: produce the animators to run on one item view.
 */
package com.braderex.app.lib.pub.recyclerview.animation;

import android.animation.Animator;
import android.view.View;

/**
 * desc：item动画实现接口
 */

public interface BaseAnimation {
    Animator[] getAnimators(View view);
}
