/*
 * On each connectivity broadcast, starts the city-list service if the network is available and
 * cityListLoaded is still false, so later changes retry until that flag is set.
 */
package com.braderex.app.map;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.braderex.app.map.city.service.CityListIntentService;
import com.braderex.common.basic.util.NetworkUtils;

public class NetWorkStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        if (NetworkUtils.isAvailable() && !CityListIntentService.cityListLoaded) {
            CityListIntentService.start(context);
        }


    }
}
