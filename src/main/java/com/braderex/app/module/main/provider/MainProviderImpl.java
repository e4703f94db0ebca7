/*
 * Main-module service looked up through ARouter by its route path. Callers outside this module can
 * ask whether MainActivity is in the foreground and start an APK download. The init, refresh and
 * startUp hooks do nothing here.
 */
package com.braderex.app.module.main.provider;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.main.bean.VersionInfo;
import com.braderex.app.lib.common.module.main.provider.MainProvider;
import com.braderex.app.module.main.mvp.ui.activity.MainActivity;
import com.braderex.app.module.main.util.VersionCheckUtils;

@Route(path = "/main/MainProviderImpl")
public class MainProviderImpl implements MainProvider {

    @Override
    public void init(Context context) {

    }

    @Override
    public void refresh() {

    }

    /**
     * Returns the static flag that MainActivity maintains itself, so the answer is only as current
     * as that activity's own updates.
     */
    @Override
    public boolean isMainActivityAlive() {
        //返回isForeground的值
        return MainActivity.isForeground;
    }

    /**
     * Uses a fresh VersionCheckUtils and passes false for the force-update argument.
     */
    @Override
    public void downloadNewVersion(Activity activity, VersionInfo versionInfo) {
        VersionCheckUtils.newInstance().downloadApk(activity, versionInfo, false);
    }

    @Override
    public void startUp(Context context) {

    }
}
