/*
 * Keeps splash state in shared preferences: a first-launch flag and the splash record serialised
 * to JSON. Fetching fresh data is passed straight to the boot service. The presenter saves each
 * fetched record here and reads it back on a later launch.
 */
package com.braderex.app.boot.mvp.model;

import com.braderex.app.boot.mvp.contract.SplashContract;
import com.braderex.app.lib.common.module.ServiceManager;
import com.braderex.app.lib.common.module.boot.bean.SplashData;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.app.lib.pub.utils.SimpleGson;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.common.basic.util.SharedPreUtils;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SplashModel extends BaseModel implements SplashContract.Model {

    //是否第一次打开APP的键值
    private static final String FIRST_OPEN_APP_KEY = "first_open_app";
    //闪屏页数据的键值
    private static final String SERVICE_DATA_KEY = "service_data";

    @Inject
    public SplashModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HttpRespResult<SplashData>> fetchSplashData() {
        return ServiceManager.getBootModule().getSplash();
    }

    @Override
    public SplashData getSplashData() {
        // An empty stored string, including the "" default passed here, returns null instead of
        // being parsed, and the presenter treats null as no advert.
        String parcelable = SharedPreUtils.getParam(SERVICE_DATA_KEY, "").toString();
        if (!EmptyUtils.isEmpty(parcelable)) {
            return SimpleGson.fromJson(parcelable, SplashData.class);
        }
        return null;
    }

    @Override
    public void saveSplashData(SplashData splashData) {
        // Each save replaces the whole previous record under the same key.
        SharedPreUtils.putParam(SERVICE_DATA_KEY, SimpleGson.toJson(splashData));
    }

    @Override
    public boolean isFirstOpenApp() {
        // true is passed as the default, and the cast assumes the stored value is a Boolean, as
        // setFirstOpenApp writes it.
        return (boolean) SharedPreUtils.getParam(FIRST_OPEN_APP_KEY, true);
    }

    @Override
    public void setFirstOpenApp(boolean isFirst) {
        SharedPreUtils.putParam(FIRST_OPEN_APP_KEY, isFirst);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
