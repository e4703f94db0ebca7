/*
 * Service that, once created, keeps a pool thread busy sleeping for about 55 seconds. Subclasses
 * inherit this behaviour by calling super.onCreate.
 */
package com.braderex.app.act.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.qualenor.androidutils.pool.ThreadPool;

/**
 * 其他进程预加载，子类继承这个Base即可
 *
 */
public class BaseProcessPreload extends Service {


    @Override
    public IBinder onBind(Intent arg0) {
        // Binding is not supported. The service is meant to be started.
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();


        ThreadPool.threadBackgroundPool(new Runnable() {
            @Override
            public void run() {
                // 模拟阻塞，用来阻塞后台进程
                for (int i = 0; ; i++) {
                    try {
                        Thread.sleep(1000 * 5);
                    } catch (InterruptedException e) {

                    }
                    if (i == 10)
                        break;
                }

            }
        });
    }
}
