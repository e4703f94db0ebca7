/*
 * Opens map-module screens for a result and supplies the nearby-map fragment, using paths from
 * MapModuleUriList. Methods that take an Activity go through ARouter, so their results return to
 * that activity. Methods that take a Fragment build the Intent themselves from the class
 * RouterManager resolves for the path and start it from the fragment, so the result reaches the
 * fragment's own onActivityResult.
 */
package com.braderex.app.lib.common.module.map.router;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.braderex.app.lib.common.module.map.bean.MapSearchType;
import com.braderex.app.lib.pub.arouter.RouterManager;

import java.io.Serializable;
import java.util.List;

import static com.braderex.app.lib.common.module.map.router.MapModuleUriList.*;

/**
 * @Description 地图路由调用
 */
public class MapModuleManager {

    /**
     * 打开选择城市页面
     *
     * @param activity
     */
    public static void openPickCityForResult(Activity activity, int requestCode) {
        ARouter.getInstance().build(PATH_PICK_CITY_ACTIVITY)
                .navigation(activity, requestCode);
    }

    /**
     * 打开选择城市页面
     *
     * @param fragment
     */
    public static void startPickCityForResult(Fragment fragment, int requestCode) {
        // The fragment must be attached: otherwise getContext() is null and the Intent constructor
        // throws when it reads the package name.
        Class<?> aClass = RouterManager.resolveClass(PATH_PICK_CITY_ACTIVITY);
        Intent intent = new Intent(fragment.getContext(), aClass);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 打开所有城市列表页面
     *
     * @param fragment
     */
    public static void startCityListForResult(Fragment fragment, int requestCode) {
        Class<?> aClass = RouterManager.resolveClass(PATH_CITY_LIST_ACTIVITY);
        Intent intent = new Intent(fragment.getContext(), aClass);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 获取附近地图碎片
     */
    public static Fragment getNearbyMapFragment() {
        return (Fragment) ARouter.getInstance().build(PATH_NEARBY_MAP_FRAGMENT).navigation();
    }

    /**
     * 打开搜索页面
     *
     * @param activity
     * @param mapSearchTypeList
     * @param requestCode
     */
    public static void openSearchForResult(Activity activity, List<MapSearchType> mapSearchTypeList, int requestCode) {
        // The list is cast to Serializable, which throws ClassCastException if the caller's List
        // implementation isn't serializable; an ArrayList passes.
        ARouter.getInstance().build(PATH_SEARCH_ACTIVITY)
                .withSerializable("mapSearchTypeList", (Serializable) mapSearchTypeList)
                .navigation(activity, requestCode);
    }

    /**
     * 打开搜索页面
     *
     * @param fragment
     * @param mapSearchTypeList
     * @param requestCode
     */
    public static void startSearchForResult(Fragment fragment, List<MapSearchType> mapSearchTypeList, int requestCode) {
        Class<?> aClass = RouterManager.resolveClass(PATH_SEARCH_ACTIVITY);
        Intent intent = new Intent(fragment.getContext(), aClass);
        // Uses the same key as openSearchForResult, so the search screen reads the list from one
        // key whichever way it was started.
        intent.putExtra("mapSearchTypeList", (Serializable) mapSearchTypeList);
        fragment.startActivityForResult(intent, requestCode);
    }

}
