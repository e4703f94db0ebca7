/*
 * Fetches the area list from the map module when the service handles an intent, and caches it as
 * JSON in shared preferences under "myaddress". cacheLoaded turns true after a successful store. A
 * failed request leaves both the cache and the flag as they were.
 */
package set.service;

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
     * Static so other code can check whether this process has stored the list. Nothing here resets
     * it to false.
     */
    public static boolean cacheLoaded;

    public CityListIntentService() {
        super("CityListIntentService");
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CityListIntentService.class);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        loadCities();
    }

    /**
     * Unwraps the result envelope into the city list. Success and failure callbacks are delivered
     * on the io scheduler.
     */
    private void loadCities() {
        ServiceManager.getMapModule()
                .getAreaList()
                .compose(ResultTransformer.<List<CityBean>>unwrapResult())
                .observeOn(Schedulers.io())
                .subscribe(new CommonObserver<List<CityBean>>() {
                    @Override
                    public void onSuccess(List<CityBean> cityBeans) {
                        SharedPreUtils.putParam("myaddress", SimpleGson.toJson(cityBeans));
                        cacheLoaded = true;
                    }

                    @Override
                    public void onFailure(HttpRespException e) {

                    }
                });

    }
}
