/*
 * Wraps the shared Gson instance from AppContext.gson() so that parsing never throws to the
 * caller. Each parse catches any exception, prints its stack trace and falls back: fromJson yields
 * null, while the list and map helpers yield a new empty ArrayList or HashMap. The string-list and
 * map-list helpers build their generic Type with an anonymous TypeToken subclass and delegate to
 * fromJsonList. toJson forwards directly with no catch.
 */
package com.braderex.app.lib.pub.utils;

import com.google.gson.reflect.TypeToken;
import com.braderex.common.basic.AppContext;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SimpleGson {

    /**
     * Returns null both when parsing fails and when Gson itself yields null, so callers must
     * null-check the result.
     */
    public static <T> T  fromJson(String json,Class<T> clazz){
        T object = null;
        try {
            object = AppContext.gson().fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * The result is assigned unchecked, so type must describe a List; a null result, as on
     * failure, becomes a fresh empty list.
     */
    public static <T>  List<T> fromJsonList(String json, Type type) {
        List<T> list = null;
        try {
            list = AppContext.gson().fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list != null){
            return list;
        }
        return new ArrayList<>();
    }

    public static List<String> fromJsonStringList(String json){
        return fromJsonList(json,new TypeToken<List<String>>(){}.getType());
    }

    public static List<Map<String,Object>> fromJsonMapList(String json){
        return fromJsonList(json,new TypeToken<List<Map<String, Object>>>(){}.getType());
    }


    public static Map<String,Object> fromJsonMap(String json) {
        Map<String,Object> object = null;
        try {
            object = AppContext.gson().fromJson(json, new TypeToken<Map<String, Object>>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (object != null){
            return object;
        }
        return new HashMap<>();
    }

    public static String toJson(Object obj){
        return AppContext.gson().toJson(obj);
    }
}
