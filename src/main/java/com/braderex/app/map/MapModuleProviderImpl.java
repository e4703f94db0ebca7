/*
 * Exposes map-module services to other modules through the MapModuleProvider interface, found by
 * its route path. It reads the cached city list and posts a chosen city code as an event.
 */
package com.braderex.app.map;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.reflect.TypeToken;
import com.braderex.app.lib.common.module.map.bean.CityBean;
import com.braderex.app.lib.common.module.map.provider.MapModuleProvider;
import com.braderex.app.map.event.MapKeywordEvent;
import com.braderex.common.basic.AppContext;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/map/CityListCacheProviderImpl")
public class MapModuleProviderImpl implements MapModuleProvider {
    @Override
    public void init(Context context) {

    }

    @Override
    public List<CityBean> getCityList() {

        // The anonymous TypeToken subclass keeps the generic List<CityBean> type so the cache can
        // deserialize the stored value.
        List<CityBean> list = AppContext.cacheManager().get(Constants.CITY_LIST_CACHE_KEY, new TypeToken<List<CityBean>>() {
        }.getType());
        return list;
    }

    @Override
    public void selectCity(String code) {
        EventBus.getDefault().post(new MapKeywordEvent(code));
    }
}
