/*
 * Prefetches home-screen data when the service is started: each onStartCommand fires four
 * independent network requests, for map navigation settings, promotions, hot requests and hot
 * info. Three of the callbacks store their request's round-trip time through SPUtils under a
 * public key, or "-1" on error. They also cache the reply data as a Gson JSON string in LocalDao
 * under a LocalStoreEnum key. The map settings reply instead replaces the rows in MapTypeDaoTwo.
 * Replies can arrive in any order, and the service never calls stopSelf.
 */
package com.braderex.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.base.MBaseCallback;
import com.braderex.app.home.bean.NewHomeBean;
import com.braderex.app.home.bean.NewHomeHotInformationBean;
import com.braderex.app.home.bean.NewHomeHotRequestBean;
import com.braderex.app.map.bean.MapTypeRootTwo;
import com.braderex.app.model.LocalBean;
import com.braderex.app.orm.dao.LocalDao;
import com.braderex.app.orm.dao.MapTypeDaoTwo;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.SPUtils;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.braderex.kdlibrary.utils.L;

import java.util.HashMap;
import java.util.Map;

/**
 * 用于首页加载4个接口的服务
 */

public class MemberService extends Service {
    public static boolean isSpecify = true;
    /**
     * 热门需求接口耗时的存储键
     */
    public static String HomehotWaitTime = "HomehotWaitTime";
    /**
     * 热门信息接口耗时的存储键
     */
    public static String HomehotInfoWaitTime = "HomehotInfoWaitTime";
    /**
     * 首页推广接口耗时的存储键
     */
    public static String HomePromotionsWaitTime = "HomePromotionsWaitTime";

    /**
     * Start and end time of each request. A second start before the reply overwrites the start, so
     * the stored time then counts from the latest request.
     */
    private long startTimeHomehot, endTimeHomehot;
    private long startTimeHomehotInfo, endTimeHomehotInfo;
    private long startTimehomePromotions, endTimehomePromotions;
    /**
     * Created lazily by getLocalDao on the first reply that carries data, then reused.
     */
    private LocalDao localDao;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service only works when started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //地图导航配置接口
        getMapType();
        // Each call only enqueues its request and returns at once; nothing here waits for a reply.
        reqHomePromotions();
        reqHotRequestList();
        //获取首页热门信息
        reqHotinfo();

        return super.onStartCommand(intent, flags, startId);
    }

    //home_promotions
    private void reqHomePromotions() {
        // Taken just before the request is built, so the stored time covers the whole round trip
        // up to onSuccess.
        startTimehomePromotions = System.currentTimeMillis();
        // Sent without a token and handled by MBaseCallback, unlike the other three requests,
        // which use postByToken and BeanCallback.
        OkHttpUtil.getNoTokenEncy(this,"v3/homePromotions", null)
                .build().execute(new MBaseCallback<NewHomeBean>(this) {
            @Override
            public void onSuccess(NewHomeBean response) {
                endTimehomePromotions = System.currentTimeMillis();
                // Stores elapsed milliseconds as a string: a start at 1000 and an end at 1350
                // store "350". The error path stores "-1", so a failure is told apart from any
                // real time.
                SPUtils.put(HomePromotionsWaitTime, "" + (endTimehomePromotions - startTimehomePromotions));
                // Null data keeps the previous cache entry; the time is stored either way.
                if (response.getData() != null) {
                    String hotResult;
                    // Serialised back to JSON so LocalDao keeps a plain string; addAndUpdateItem
                    // writes it under the HOME_PROMOTIONS key.
                    hotResult = new Gson().toJson(response.getData());
                    L.e("MBaseCallback", hotResult);
                    //将home_promotions缓存到本地
                    getLocalDao().addAndUpdateItem(new LocalBean(LocalBean.LocalStoreEnum.HOME_PROMOTIONS.getValue(), hotResult));
                }
            }

            @Override
            public void onError(int error, String errMsg) {
                super.onError(error, errMsg);
                SPUtils.put(HomePromotionsWaitTime, "-1");
            }
        });
    }

    //获取热门需求列表home_hot_request
    private void reqHotRequestList() {
        startTimeHomehot = System.currentTimeMillis();
        // Asks for the first page of 15 hot requests with categoryId "-1" and an empty
        // demandDetailId; every value is sent as a string.
        Map<String, Object> map = new HashMap<>();
        map.put("demandDetailId", "");
        map.put("categoryId", "-1");
        map.put("pageNo", "1");
        map.put("type", "1");
        map.put("pageSize", "15");
        OkHttpUtil.postByToken(this,"openapi/V1/demandCenter/hotRequestList", map)
                .build().execute(new BeanCallback<NewHomeHotRequestBean>(this) {
            @Override
            public void onSuccess(NewHomeHotRequestBean response) {
                endTimeHomehot = System.currentTimeMillis();
                // Same timing rule as the promotions request, under HomehotWaitTime.
                SPUtils.put(HomehotWaitTime, "" + (endTimeHomehot - startTimeHomehot));
                if (response.getData() != null) {
                    String hotResult;
                    hotResult = new Gson().toJson(response.getData());
                    L.e("newHomehotRequest", hotResult);
                    //将Hotdemand缓存到本地
                    getLocalDao().addAndUpdateItem(new LocalBean(LocalBean.LocalStoreEnum.HOME_HOT_DEMAND.getValue(), hotResult));
                }
            }

            @Override
            public void onError(int error, String errMsg) {
                super.onError(error, errMsg);
                SPUtils.put(HomehotWaitTime, "-1");
            }
        });
    }

    //获取首页热门信息home_hot_info
    private void reqHotinfo() {
        startTimeHomehotInfo = System.currentTimeMillis();
        // No parameters are sent for this request; the map is null.
        OkHttpUtil.postByToken(this,"openapi/V1/infoapi/hotinfo", null)
                .build().execute(new BeanCallback<NewHomeHotInformationBean>(this) {
            @Override
            public void onSuccess(NewHomeHotInformationBean response) {
                endTimeHomehotInfo = System.currentTimeMillis();
                SPUtils.put(HomehotInfoWaitTime, "" + (endTimeHomehotInfo - startTimeHomehotInfo));
                if (response.getData() != null) {
                    String hotResult;
                    hotResult = new Gson().toJson(response.getData());
                    L.e("newHomeHotInformation", hotResult);
                    //将hotinfo缓存到本地
                    getLocalDao().addAndUpdateItem(new LocalBean(LocalBean.LocalStoreEnum.HOME_HOT_INFO.getValue(), hotResult));
                }
            }

            @Override
            public void onError(int error, String errMsg) {
                super.onError(error, errMsg);
                SPUtils.put(HomehotInfoWaitTime, "-1");
            }
        });
    }

    private void getMapType() {
        HashMap<String, Object> params = new HashMap<>();
        // navSys is sent as the integer 2, not as a string like the values in the other requests.
        params.put("navSys", 2);
        OkHttpUtil.postByToken(this,"openapi/V1/mapNavCfg/list", params)
                .build().execute(new BeanCallback<MapTypeRootTwo>(this) {
            @Override
            public void onSuccess(MapTypeRootTwo response) {
                // Only a successful reply with a non-empty list touches the table. An empty or
                // failed reply keeps the previously stored rows.
                if (response.isSuccess()) {
                    //如果服务器返回的数据不为空则，删除本地数据库的数据，将返回的数据添加进数据库
                    if (!EmptyUtils.isEmpty(response.getData())) {
                        MapTypeDaoTwo typeDao = new MapTypeDaoTwo(MemberService.this);
                        // All rows are deleted before the new list is added, so the table holds
                        // exactly the latest list, not a merge of old and new.
                        typeDao.deleteAll();
                        typeDao.addList(response.getData());
                    }
                }
            }

            @Override
            public void onError(int error, String errMsg) {
                // Errors are left to the base callback; this request has no timing key.
                super.onError(error, errMsg);
            }
        });

    }

    /**
     * One LocalDao per service instance, shared by the three caching callbacks.
     */
    private LocalDao getLocalDao() {
        if (localDao == null) {
            localDao = new LocalDao(this);
        }
        return localDao;
    }

}
