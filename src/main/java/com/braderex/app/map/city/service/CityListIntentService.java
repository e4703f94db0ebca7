/*
 * Fetches the area list in the background and reports the outcome over EventBus. start() queues an
 * intent, and the IntentService worker then calls loadCityList(). That method requests the list
 * through the MapModuleApi Retrofit service and unwraps the result. On success it saves the list
 * in the cache under "CityListCacheKey", sets the static cityListLoaded flag and posts a
 * successful CityListRequestEvent. On failure it posts a failed event that carries the exception.
 */
package com.braderex.app.map.city.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.braderex.app.lib.common.module.map.MapModuleApi;
import com.braderex.app.lib.common.module.map.bean.CityBean;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.map.event.CityListRequestEvent;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.manager.IRepositoryManager;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 城市列表，后台加载
 */

public class CityListIntentService extends IntentService{

    /**
     * Static, so it outlives each service instance. It is set only in the success callback and
     * nothing here clears it, so a later failed request leaves it true.
     */
    public static boolean cityListLoaded;

    public CityListIntentService() {
        super("CityListIntentService");
    }

    /**
     * Each call sends one start request, and IntentService handles queued intents one at a time,
     * so repeated calls issue repeated network requests.
     */
    public static void start(Context context){
        Intent intent = new Intent(context,CityListIntentService.class);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // The intent's contents are ignored; every intent triggers a full reload.
        loadCityList();
    }

    private void loadCityList() {
        final IRepositoryManager repositoryManager = AppContext.repositoryManager();
        repositoryManager.obtainRetrofitService(MapModuleApi.class)
                .getAreaList()
                .compose(ResultTransformer.<List<CityBean>>unwrapResult())
                .observeOn(Schedulers.io())
                .subscribe(new CommonObserver<List<CityBean>>() {
                    @Override
                    public void onSuccess(List<CityBean> cityBeans) {
                        // The cache is written before the flag and the event, so a subscriber
                        // reacting to the event can already read the cached list.
                        repositoryManager.obtainCacheManager().save("CityListCacheKey",cityBeans);
                        cityListLoaded = true;
                        EventBus.getDefault().post(new CityListRequestEvent(true,cityBeans,null));
                    }

                    @Override
                    public void onError(HttpRespException exception) {
                        // A failure event has a null list, so subscribers must check isSuccess()
                        // before calling getCityList().
                        EventBus.getDefault().post(new CityListRequestEvent(false,null,exception));
                    }
                });
    }
}
