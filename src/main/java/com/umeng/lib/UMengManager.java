/*
 * Sets up the analytics SDK: turns its debug logging on or off and selects the normal scenario
 * type for the context.
 */
package com.umeng.lib;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * 友盟统计初始化(appkey、渠道取自AndroidManifest的UMENG_APPKEY、UMENG_CHANNEL)
 */
public class UMengManager {

    /**
     * @param debug 是否输出友盟调试日志
     */
    public static void init(Context context, boolean debug) {
        MobclickAgent.setDebugMode(debug);
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);
    }
}
