package com.braderex.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.braderex.app.membercentre.helper.AuthInforHelper;

public class AuthService extends Service
{
    private String fileIds;



    @Nullable
    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        if (intent == null) {
            stopSelf(startId);
            return super.onStartCommand(intent, flags, startId);
        }
        fileIds = intent.getStringExtra("fileIds");
        saveData(startId);
        return super.onStartCommand(intent, flags, startId);
    }

    //延迟10分钟后批量确认文件
    private void saveData(final int startId){
        // 600000 ms is 10 minutes. fileIds is captured when the run is posted, so each pending
        // run confirms the ids of its own start; the run of the latest start stops the service.
        final String ids = fileIds;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AuthInforHelper.batchConfirm(AuthService.this,ids);
                stopSelf(startId);
            }
        }, 600000);

    }
}
