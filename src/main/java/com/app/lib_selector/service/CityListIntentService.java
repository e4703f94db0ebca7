/*
 * Fetches the city list from the map module once per start request and, on success, stores it as
 * JSON under the "myaddress" preference key and raises a static flag. start sends the intent, and
 * onHandleIntent runs on the service's worker thread and calls loadCityList. The result arrives
 * later through the observer callbacks.
 */
package com.app.lib_selector.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.braderex.app.lib.common.module.ServiceManager;
import com.braderex.app.lib.common.module.map.bean.CityBean;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.utils.SimpleGson;
import com.braderex.common.basic.util.SharedPreUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CityListIntentService extends IntentService {

    /**
     * Set to true after a successful fetch and never reset here; being static, it is shared by
     * every instance for the life of the process.
     */
    public static boolean cityListLoaded;

    public CityListIntentService() {
        super("CityListIntentService");
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CityListIntentService.class);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        loadCityList();
    }

    private void loadCityList() {
        // The request is asynchronous, so onHandleIntent can return before onSuccess runs;
        // unwrapResult yields the plain List<CityBean>, and the callbacks are delivered on an io
        // scheduler thread.
        ServiceManager.getMapModule().requestCityList()
                .compose(ResultTransformer.<List<CityBean>>unwrapResult())
                .observeOn(Schedulers.io())
                .subscribe(new CommonObserver<List<CityBean>>() {

                    @Override
                    public void onFailure(HttpRespException e) {
                    }

                    @Override
                    public void onSuccess(List<CityBean> data) {
                        // Cache the city list for the address picker
                        SharedPreUtils.putParam("myaddress", SimpleGson.toJson(data));
                        cityListLoaded = true;
                    }

                });
    }


}
