/*
 * Gathers static navigation helpers for subclasses, and each toActivity or toActivityForResult
 * overload forwards to StartActivityHelper, optionally with an Intent, Bundle, request code and
 * opening animation code. Overloads that also take a back animation code first write it into an
 * Intent under KEY.backAimCode, creating one when none is supplied, so the opened screen receives
 * it as an extra. setBackAnim exposes that same tagging step to callers building their own Intent.
 */
package com.braderex.app.act.entry;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.braderex.app.act.commons.StartActivityHelper;

/**
 * 切换[Activity]核心辅助类</br>
 *
 * 该类内部静态类[KEY]主要存放通用的传值静态变量;</p>
 *
 * 该类所有[toActivity(parm)]静态方法为常用切换页面并打开动画的逻辑处理集合;</p>
 *
 * 注意：如果需要使用到以上静态方法，继承该类并提供使用即可;　</p>
 */
public class BaseActivityEntry {

    protected static void toActivity(Activity context, Class descActivityClass) {
        StartActivityHelper.toActivity(context, descActivityClass);
    }

    protected static void toActivity(Activity context, Class descActivityClass, Intent intent) {
        StartActivityHelper.toActivity(context, descActivityClass, intent);
    }

    protected static void toActivity(Activity context, Class descActivityClass, int animCode) {
        StartActivityHelper.toActivity(context, descActivityClass, animCode);
    }

    protected static void toActivity(Activity context, Class descActivityClass, int animCode, int backAnimCode) {
        // A fresh Intent is built here, so the opened screen gets the back animation code as its
        // only extra.
        Intent intent = new Intent();
        intent.putExtra(KEY.backAimCode, backAnimCode);
        StartActivityHelper.toActivity(context, descActivityClass, intent, animCode);
    }

    protected static void toActivity(Activity context, Class descActivityClass, Bundle data, int animCode) {
        StartActivityHelper.toActivity(context, descActivityClass, data, animCode);
    }

    protected static void toActivity(Activity context, Class descActivityClass, Intent intent, int animCode) {
        StartActivityHelper.toActivity(context, descActivityClass, intent, animCode);
    }

    protected static void toActivity(Activity context, Class descActivityClass, Intent intent, int animCode, int backAnimCode){
        // A caller's Intent is modified in place rather than copied, so its existing extras travel
        // along with the added back animation code; a null Intent is replaced by an empty one.
        Intent i = null;
        if(intent == null){
            i = new Intent();
        }else{
            i = intent;
        }
        i.putExtra(KEY.backAimCode, backAnimCode);
        StartActivityHelper.toActivity(context, descActivityClass, i, animCode);
    }

    protected static void toActivityForResult(Activity context, Class descActivityClass, int requestCode) {
        StartActivityHelper.toActivityForResult(context, descActivityClass, requestCode);
    }

    protected static void toActivityForResult(Activity context, Class descActivityClass, Intent intent, int requestCode) {
        StartActivityHelper.toActivityForResult(context, descActivityClass, intent, requestCode);
    }

    protected static void toActivityForResult(Activity context, Class descActivityClass, int requestCode, int animCode) {
        StartActivityHelper.toActivityForResult(context, descActivityClass, requestCode, animCode);
    }

    protected static void toActivityForResult(Activity context, Class descActivityClass, int requestCode, int animCode, int backAnimCode) {
        // Same as the non-result variant: the Intent exists only to carry the back animation code,
        // and requestCode is later returned to the caller's onActivityResult.
        Intent intent = new Intent();
        intent.putExtra(KEY.backAimCode, backAnimCode);
        StartActivityHelper.toActivityForResult(context, descActivityClass, intent, requestCode, animCode);
    }

    protected static void toActivityForResult(Activity context, Class descActivityClass, Intent intent, int requestCode, int animCode) {
        StartActivityHelper.toActivityForResult(context, descActivityClass, intent, requestCode, animCode);
    }

    protected static void toActivityForResult(Activity context, Class descActivityClass, Intent intent, int requestCode, int animCode, int backAnimCode) {
        // As in the non-result overload, a supplied Intent is reused and gains the back animation
        // extra, so the caller sees that extra on its own object afterwards.
        Intent i = null;
        if(intent == null){
            i = new Intent();
        }else{
            i = intent;
        }
        i.putExtra(KEY.backAimCode, backAnimCode);
        StartActivityHelper.toActivityForResult(context, descActivityClass, i, requestCode, animCode);
    }

    /**
     * 携带动画参数Intent（封装）
     */
    public static Intent setBackAnim(Intent intent, int animCode){
        Intent i;
        if(intent == null){
            i = new Intent();//如果传入的intent为空，那么这里自己new一个
        }else{
            i = intent;
        }
        // The returned Intent is the same object that was passed in when it was non-null, so
        // callers may ignore the return value in that case.
        i.putExtra(KEY.backAimCode, animCode);
        return i;
    }

    public static class KEY{
        /**
         * Extra key used by every back animation overload in this class; any screen reading the
         * code must use this same constant.
         */
        public static final String backAimCode = "backAnimCode";//返回动画码
    }
}
