package com.braderex.app.lib.common.module.map.router;

/**
 * @Description 地图路由列表
 */
public interface MapModuleUriList {

    /**
     * @Description 选择城市页面
     */
    String PATH_PICK_CITY_ACTIVITY = "/map/PickCityActivity";

    /**
     * @Description 地图显示页面
     */
    String PATH_NEARBY_MAP_FRAGMENT = "/map/NearbyMapFragment";

    /**
     * 地图搜索
     */
    String PATH_SEARCH_ACTIVITY = "/map/SearchActivity";

    /**
     * 获取所有城市列表
     */
    String PATH_CITY_LIST_ACTIVITY = "/map/CityListActivity";


}
