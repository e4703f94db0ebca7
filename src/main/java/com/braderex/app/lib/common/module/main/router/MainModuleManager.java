/*
 * Static helpers that build ARouter requests from the path constants in MainModuleUriList and then
 * either start the target screen with the given Context or return the object the route resolves
 * to. Extras are attached by key before navigation: the int "position", the serializable
 * "redirectAction" or the int "pageCode". The receiving screen must read the same key to get the
 * value.
 */
package com.braderex.app.lib.common.module.main.router;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.braderex.app.lib.common.action.RedirectAction;

public class MainModuleManager {
    public static void openMainActivity(Context context){
        ARouter.getInstance()
                .build(MainModuleUriList.MAIN_ACTIVITY_URI)
                .navigation(context);
    }

    public static void openMainActivityAt(Context context,int position){
        ARouter.getInstance()
                .build(MainModuleUriList.MAIN_ACTIVITY_URI)
                .withInt("position",position)
                .navigation(context);
    }

    /**
     * The RedirectAction travels as a Serializable extra, so it and every field it holds must be
     * serializable or navigation fails when the intent is built.
     */
    public static void openMainActivityWithRedirect(Context context, RedirectAction redirectAction){
        ARouter.getInstance()
                .build(MainModuleUriList.MAIN_ACTIVITY_URI)
                .withSerializable("redirectAction",redirectAction)
                .navigation(context);
    }

    /**
     * 打开ChannelItemActivity
     *
     * pageCode  页面code
     */
    public static void openChannelItemActivity(Context context,int pageCode){
        ARouter.getInstance()
                .build(MainModuleUriList.CHANNEL_ITEM_ACTIVITY_URI)
                .withInt("pageCode",pageCode)
                .navigation(context);
    }

    /**
     * With no Context, ARouter builds and returns the fragment registered at this path, so each
     * call yields a fresh instance; the cast throws ClassCastException if the path resolves to
     * something else.
     */
    public static Fragment getHomeFragment(){
        return (Fragment)ARouter.getInstance().build(MainModuleUriList.HOME_FRAGMENT_URI).navigation();
    }

    public static Activity getMainActivity(){
        return (Activity)ARouter.getInstance().build(MainModuleUriList.MAIN_ACTIVITY_URI).navigation();
    }

}
