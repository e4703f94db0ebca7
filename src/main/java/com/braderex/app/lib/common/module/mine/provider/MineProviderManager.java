/*
 * Finds the MineDataProvider implementation through ARouter by a fixed path and casts it for
 * callers.
 */
package com.braderex.app.lib.common.module.mine.provider;

import com.alibaba.android.arouter.launcher.ARouter;

public class MineProviderManager {

     /**
      * This must match the implementation's registered route path, or the lookup fails.
      */
     public static final String PROVIDER_PATH = "/mine/MineProviderManager";

     public static MineDataProvider getProvider() {

         return (MineDataProvider) ARouter.getInstance().build(MineProviderManager.PROVIDER_PATH).navigation();

     }
}
