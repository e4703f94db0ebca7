/*
 * Downloads the area list, replaces the local area table with it on a background thread, then
 * stops itself. onStartCommand starts the request, and onSuccess hands the data to processData.
 * Its worker thread deletes all rows, inserts the new list and messages stopHandler, which calls
 * stopSelf on the handler's thread. On a request error it retries while failNum is below failCount
 * and otherwise stops.
 */
package com.braderex.app.home.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;

import com.braderex.app.base.BeanCallback;
import com.braderex.app.home.bean.AreaRootBean;
import com.braderex.app.orm.dao.AreaDao;
import com.braderex.app.orm.model.AreaBean;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.kdlibrary.utils.L;

import java.util.ArrayList;

public class AddressService extends Service {
    /**
     * Counts failed requests and is never reset, so the count spans repeated start commands on the
     * same service instance.
     */
    private int failNum = 0;
    /**
     * With a limit of 1, the first error makes failNum 1, which is not below 1, so the service
     * stops without sending a second request.
     */
    private final int failCount = 1;


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command sends a new request, even if an earlier one is still running.
        getAreaData();
        return super.onStartCommand(intent, flags, startId);
    }

    private void getAreaData() {
        OkHttpUtil.postByToken(this, "openapi/V1/memberapi/getAreaList").build().execute(new BeanCallback<AreaRootBean>(this) {

            @Override
            public void onError(int CODE, String message) {
                failNum++;
                if (failNum < failCount) getAreaData();
                else stopSelf();
            }

            @Override
            public void onAllExecute() {
            }

            @Override
            public void onSuccess(AreaRootBean response) {
                ArrayList<AreaBean> data = response.getData();
                processData(data);
            }
        });
    }
    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the service, and stopSelf runs there rather than on the worker thread.
     */
    Handler stopHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            L.e("选择地区数据处理完毕");
            stopSelf();
        }
    };
    private void processData(final ArrayList<AreaBean> data) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                AreaDao areaDao = new AreaDao(AddressService.this);
                long startTime = System.currentTimeMillis();
                // Deleting before inserting leaves the table holding only the latest list, not a
                // merge with older rows.
                areaDao.deleteAll();
                areaDao.addList(data);
                long endTime = System.currentTimeMillis();
                L.e("endTime -->" + (endTime - startTime));
                // On success, stopping is triggered from here, after the data has been written.
                stopHandler.sendEmptyMessage(0);
            }
        }).start();
    }
}
