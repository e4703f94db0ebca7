/*
 * Service contract, extending ARouter's IProvider, that other modules call to start up the main
 * module, check whether its main activity is alive, download a new version and refresh.
 */
package com.braderex.app.lib.common.module.main.provider;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.braderex.app.lib.common.module.main.bean.VersionInfo;

public interface MainProvider extends IProvider{
    void startUp(Context context);
    boolean isMainActivityAlive();
    void downloadNewVersion(Activity activity, VersionInfo versionInfo);
    void refresh();
}
