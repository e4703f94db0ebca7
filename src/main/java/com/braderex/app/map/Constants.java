/*
 * Shared cache key used to store and read the city list.
 */
package com.braderex.app.map;

public interface Constants {

    String CITY_LIST_CACHE_KEY = "CityListCacheKey";
}
