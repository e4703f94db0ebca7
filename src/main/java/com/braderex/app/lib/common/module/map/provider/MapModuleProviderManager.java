/*
 * Looks up the map module's city-list provider through ARouter by its registered path; ARouter
 * creates and initializes a provider once and returns that same instance on later lookups.
 */
package com.braderex.app.lib.common.module.map.provider;

import com.alibaba.android.arouter.launcher.ARouter;

public class MapModuleProviderManager {
    public static final String CITY_LIST_PROVIDER_PATH = "/map/CityListCacheProviderImpl";

    /**
     * 获取城市列表缓存Provider
     */
    public static MapModuleProvider getCityListProvider() {
        return (MapModuleProvider) ARouter.getInstance().build(CITY_LIST_PROVIDER_PATH).navigation();
    }
}
