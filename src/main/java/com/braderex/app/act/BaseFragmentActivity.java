/*
 * Base FragmentActivity for screens: each lifecycle method it overrides is bracketed by
 * MobileDispatcher enter and insert calls around the super call. onCreate stores the Activity as
 * context and reads the back animation code from the launching intent, and loading shows or hides
 * the LoadingDialog for this Activity. A back press hides the loader first, then runs the default
 * handling and the chosen animation.
 */
package com.braderex.app.act;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.qualenor.androidutils.equipment.DisplayUtil;
import com.qualenor.androidutils.exception.ExceptionUtil;
import com.braderex.app.act.commons.StartActivityHelper;
import com.braderex.kdlibrary.View.LoadingDialog;

public class BaseFragmentActivity extends FragmentActivity {
    /**
     * Static, so the first Activity creates it and every later Activity reuses it.
     */
    public static DisplayUtil displayUtil;// 窗口大小，公用
    public Activity context = null;
    /**
     * Read from the launching intent's backAnimCode extra, 2 when absent, and applied after each
     * back press.
     */
    private int backAnimCode = 0;
    protected static final Object loginLock = new Object();
    protected static boolean loginInProgress = false;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        MobileDispatcher.enterActivityLifeCycleMethod(this);//钩子方法
        super.onCreate(savedInstanceState);
        context = this;
        System.out.println("界面==》》"+this.getClass().getName());
        init();
        MobileDispatcher.insertActivityLifeCycleMethod(this,false,"onCreate");//钩子方法
    }

    /**
     * 初始化一些内容
     */
    private void init() {
        if (displayUtil == null) {
            displayUtil = DisplayUtil.getInstance(this);
        }
        backAnimCode = getIntent().getIntExtra("backAnimCode",
                2);
    }

    @Override
    public void onBackPressed() {
        // Hides any visible loader so it does not stay on screen after leaving.
        loading(false);
        // A failure in the default back handling is reported instead of crashing, and the back
        // animation still runs afterwards.
        try{
            super.onBackPressed();
        }catch(Exception e){
            ExceptionUtil.showException(e);
        }
        StartActivityHelper.activityAnim(context, backAnimCode);
    }

    public void loading(boolean isShow) {
        if (isShow) {
            LoadingDialog.getInstance(this).showDialog();
        } else {
            LoadingDialog.getInstance(this).hideDialog();
        }
    }

    /**
     * 加载进度条
     *@param notify 通知 传递参数
     * @param isShow
     */
    public void loading(boolean isShow,boolean notify) {
        if (isShow) {
            LoadingDialog.getInstance(this).showDialog();
        } else {
            LoadingDialog.getInstance(this).hideDialog();
        }
    }

    @Override
    public void onStart(){
        MobileDispatcher.enterActivityLifeCycleMethod(this);//钩子方法
        super.onStart();
        MobileDispatcher.insertActivityLifeCycleMethod(this,false,"onStart");//钩子方法
    }

    @Override
    public void onStop(){
        MobileDispatcher.enterActivityLifeCycleMethod(this);//钩子方法
        super.onStop();
        MobileDispatcher.insertActivityLifeCycleMethod(this,false,"onStop");//钩子方法
    }
}
