/*
 * Shows a start-up screen for one second, then opens WelcomeActivity or MainActivity as
 * CheckShowWelHelper decides, clearing the first-entry flag on the welcome path, and finishes
 * itself.
 */
package com.braderex.app.home.act;

import android.os.Handler;
import android.os.Message;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.utils.CheckShowWelHelper;

public class StartUpActivity extends BaseActivity {
    private final int DELAY = 1000;
    private CheckShowWelHelper mCheckShowWelHelper;
    @Override
    protected void init() {
        hideTitleBar();
        mCheckShowWelHelper = new CheckShowWelHelper(getThis());
        // Message 0 is the one handleMessage acts on.
        handler.sendEmptyMessageDelayed(0,DELAY);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                //开始跳转
                if (mCheckShowWelHelper.isShowWel()) {
                    //跳转到欢迎页面
                    mCheckShowWelHelper.setFirstEntry(false);
                    gotoActivity(WelcomeActivity.class);
                } else {
                    gotoActivity(MainActivity.class);
                }
                finish();
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Drops the pending message, so a start-up screen that is left early opens nothing.
        handler.removeMessages(0);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_startup;
    }

}
