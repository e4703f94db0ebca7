/*
 * Opens the splash screen through RouterManager with a push message attached as a serializable
 * extra under the key "push_bean", which the splash screen must read back under that same key.
 */
package com.braderex.app.lib.common.module.boot.router;

import com.braderex.app.lib.common.module.push.PushBean;
import com.braderex.app.lib.pub.arouter.RouterManager;

/**
 * 启动模块
 */

public class BootModuleManager {

    /**
     * 推送消息从闪屏页进入
     */
    public static void openSplashWithPush(PushBean pushBean){
        RouterManager.navigateWithSerializable(BootModuleUriList.SPLASH_ACTIVITY_PATH,"push_bean",pushBean);
    }

}
