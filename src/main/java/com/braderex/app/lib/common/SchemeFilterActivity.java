/*
 * Entry screen for incoming links: the Intent's data Uri is handed to ARouter, and the activity
 * finishes once the router reports arrival or a lost route. A lost route opens the main screen at
 * position 0 instead. An Intent without a Uri shows an error toast and finishes.
 */
package com.braderex.app.lib.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.braderex.app.lib.common.module.main.router.MainModuleManager;
import com.braderex.app.lib.pub.utils.SimpleToast;

public class SchemeFilterActivity extends AppCompatActivity {
    private final static String tag = SchemeFilterActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri uri = intent.getData();
        if (uri != null) {
            // finish runs inside the callbacks rather than right after this call, so this activity
            // is still the navigation context while the router resolves the Uri.
            ARouter.getInstance().build(uri).navigation(this, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    finish();
                }

                @Override
                public void onLost(Postcard postcard) {
                    super.onLost(postcard);
                    MainModuleManager.openMainActivityAt(SchemeFilterActivity.this, 0);
                    finish();
                }
            });
        }
        else {
            SimpleToast.showToast("操作异常");
            finish();
        }
    }
}
