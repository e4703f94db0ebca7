/*
 * Fetches the ImDataProvider registered at imDataProviderPath through ARouter and casts it; an
 * unregistered path yields null.
 */
package com.braderex.app.lib.common.module.im.provider;

import com.alibaba.android.arouter.launcher.ARouter;

public class ImProviderManager {

    public static final String imDataProviderPath = "/im/ImDataProviderImpl";

    public static ImDataProvider getImDataProvider() {
        return (ImDataProvider) ARouter.getInstance().build(imDataProviderPath).navigation();
    }

}
