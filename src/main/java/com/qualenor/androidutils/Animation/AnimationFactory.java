/*
 * Builds and caches one set of fade, 3D-rotation and horizontal push animations, plus static
 * helpers that create translate and scale animations and play one animation or a chain of them on
 * a view. getInstance fills the shared instance's public fields once, sizing push distances and
 * rotation centres from DisplayUtil's screen width and height, so every caller gets the same
 * Animation objects. playAnims links a sequence through listeners so that each animation starts
 * the next one when it ends.
 */
package com.qualenor.androidutils.Animation;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.qualenor.androidutils.equipment.DisplayUtil;

public class AnimationFactory {
    /**
     * Shared instance; its animation fields are the ones every getInstance caller receives.
     */
    public static AnimationFactory factory;
    public Animation animationHid;
    public Animation animationHid_50percent;
    public Animation animationShow;
    public Animation animation3DLeft;
    public Animation animation3DRight;
    /**
     * Set on every getInstance call, but read only while the animations are being built.
     */
    public static long animTime;

    public Animation animationPushOut;
    public Animation animationPushIn;
    public Animation animationPushRightOut;
    public Animation animationPushRightIn;

    private Context context;

    private AnimationFactory(Context context) {
        this.context = context;
    }

    public static AnimationFactory getInstance(Context context) {
        return getInstance(context, 500);
    }

    public static AnimationFactory getInstance(Context context, long animTime) {
        AnimationFactory.animTime = animTime;
        // Animations are built only when none exist or the context is null; a later call with a
        // different animTime updates the static field but leaves the existing durations unchanged.
        if (AnimationFactory.factory == null || context == null) {
            AnimationFactory.factory = new AnimationFactory(context);
            //透明度从1到0的渐变动画
            factory.animationHid = new AlphaAnimation(1, 0);
            //渐变时间
            factory.animationHid.setDuration(animTime);
            //透明度从1到0.5的渐变动画
            factory.animationHid_50percent = new AlphaAnimation(1, 0.5f);
            //渐变时间
            factory.animationHid_50percent.setDuration(animTime);
            //透明度从0到1的渐变动画
            factory.animationShow = new AlphaAnimation(0, 1);
            //渐变时间
            factory.animationShow.setDuration(animTime);

            // Both 3D rotations take half the DisplayUtil width and height, e.g. 540 and 960 on a
            // 1080x1920 display; the right one uses -90 and 0 where the left uses 0 and 90.
            factory.animation3DLeft = new Rotate3dAnimation(0, 90, DisplayUtil.getInstance(context).getWidth()/2, DisplayUtil.getInstance(context).getHeight()/2, 0, true);
            factory.animation3DLeft.setDuration(animTime);
            factory.animation3DRight = new Rotate3dAnimation(-90, 0, DisplayUtil.getInstance(context).getWidth()/2, DisplayUtil.getInstance(context).getHeight()/2, 0, true);
            factory.animation3DRight.setDuration(animTime);
            // Push animations move in absolute pixels along X only: on a 1080-wide display PushOut
            // goes from 0 to -1080 (off to the left) and PushIn from 1080 to 0; the Right pair
            // flips these signs.
            factory.animationPushOut = new TranslateAnimation(0, -1 * DisplayUtil.getInstance(context).getWidth(), 0, 0);
            factory.animationPushOut.setDuration(animTime);
            factory.animationPushIn = new TranslateAnimation(DisplayUtil.getInstance(context).getWidth(), 0, 0, 0);
            factory.animationPushIn.setDuration(animTime);
            factory.animationPushRightOut = new TranslateAnimation(0, 1 * DisplayUtil.getInstance(context).getWidth(), 0, 0);
            factory.animationPushRightOut.setDuration(animTime);
            factory.animationPushRightIn = new TranslateAnimation(-1 * DisplayUtil.getInstance(context).getWidth(), 0, 0, 0);
            factory.animationPushRightIn.setDuration(animTime);

        }
        return AnimationFactory.factory;
    }

    /**
     * 创建一个平移动画
     */
    public static Animation createTranslateAnimation(float startX, float toX, float startY, float toY) {
        return new TranslateAnimation(startX, toX, startY, toY);
    }

    public static Animation createScaleAnimation(long time, float factor, float endFactor) {
        // Scales both axes from factor to endFactor around the view's own centre, e.g. 1 to 1.2
        // grows it by a fifth; fillAfter keeps the end size once the time runs out.
        ScaleAnimation mScaleAnimation = new ScaleAnimation(factor, endFactor, // 起始和结束大小
                factor, endFactor,
                Animation.RELATIVE_TO_SELF, 0.5f, // 在自身的中心处缩放
                Animation.RELATIVE_TO_SELF, 0.5f);
        mScaleAnimation.setDuration(time);
        mScaleAnimation.setFillAfter(true);
        return mScaleAnimation;
    }


    public static void playAnim(View view, Animation animation) {
        if (view != null) {
            view.startAnimation(animation);
        }
    }

    /**
     * A null view or a null or empty array starts nothing.
     */
    public static void playAnims(View view, final Animation ...animations) {
        if (view != null && animations != null && animations.length > 0) {
            // The last animation gets no listener, which ends the chain; setting a listener
            // replaces any listener the animation already had.
            for (int i = 0; i < animations.length - 1; i++) {
                final int tmpI = i;
                animations[i].setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }
                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // tmpI holds a fixed copy of i because the listener runs after the loop
                        // has moved on.
                        view.startAnimation(animations[tmpI + 1]);
                    }
                });
            }
            view.startAnimation(animations[0]);
        }
    }

}
