/*
 * Chooses what the splash screen shows and refreshes the stored advert. At the view's ON_CREATE
 * event it fetches splash data, downloads the image and saves the record with its local file path.
 * loadSplashAndNavigate reads the saved record, so an advert fetched during this launch appears
 * only if its save finished before that read.
 */
package com.braderex.app.boot.mvp.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.text.TextUtils;

import com.braderex.app.boot.mvp.contract.SplashContract;
import com.braderex.app.lib.common.module.boot.bean.SplashData;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.http.imageloader.glide.ImageConfigImpl;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.common.basic.util.RxLifecycleUtils;

import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;

@ActivityScope
public class SplashPresenter extends BasePresenter<SplashContract.Model, SplashContract.View> {

    @Inject
    public SplashPresenter(SplashContract.Model model, SplashContract.View rootView) {
        super(model, rootView);
    }

    public void loadSplashAndNavigate() {
        SplashData splashData = mModel.getSplashData();
        //存在闪屏页且在展示期间显示闪屏页广告,否则显示欢迎页或者跳转首页
        if (isAdValid(splashData)) {
            //获取保存的广告信息，并显示
            mRootView.showAdvertisement(splashData.getLocalPath(), isGifUrl(splashData.getUrl()), splashData.getAction());
        } else {
            // The flag is cleared right after the guide pages are requested, so later launches
            // take the countdown branch unless an advert is valid.
            if (mModel.isFirstOpenApp()) {
                /*=====第一次开启APP===*/
                mRootView.showGuidePages();
                mModel.setFirstOpenApp(false);
            } else {
            /*==非第一次开启APP==*/
                mRootView.startCountdown(0);
            }
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        // The request is subscribed on the io scheduler with no observeOn, so this code does not
        // move onSuccess, which waits on the image download, to the main thread.
        mModel.fetchSplashData().compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribeOn(Schedulers.io()).subscribe(new CommonObserver<HttpRespResult<SplashData>>() {
            @Override
            public void onSuccess(HttpRespResult<SplashData> result) {
                if (null == result) return;
                if (result.isSuccess() && result.getData() != null) {
                    //拿到广告图保存在本地,下次开启时优先展示广告图
                    try {
                        File file = AppContext.imageLoader().downloadOnly(mRootView.getContext(), ImageConfigImpl.builder()
                                        .url(result.getData().getUrl())
                                        .build()
                        ).get();
                        // If the download fails or throws, localPath is left unchanged and the
                        // record is still saved. If that path is empty, isAdValid rejects the
                        // record on the next launch.
                        if (null != file && file.exists()) {
                            //保存本地地址使用
                            result.getData().setLocalPath(file.getAbsolutePath());
                        }
                    } catch (Exception e) {
                        AppContext.logger().e("savePic", e.toString());
                    }
                }
                // Runs only for successful results, so whatever getData() holds then replaces the
                // saved record; an unsuccessful result leaves it untouched.
                if (result.isSuccess()) mModel.saveSplashData(result.getData());
            }
        });

    }

    /**
     * An advert counts only when it has a downloaded local file and the current time falls inside
     * the inclusive window from start to due, compared in milliseconds. For example, start 1000
     * and due 5000 accept 1000 through 5000 and reject 5001.
     */
    private boolean isAdValid(SplashData splashData) {
        return splashData != null && !TextUtils.isEmpty(splashData.getLocalPath())
                && System.currentTimeMillis() >= splashData.getStart() && System.currentTimeMillis() <= splashData.getDue();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private boolean isGifUrl(String url) {
        if (EmptyUtils.isEmpty(url)) return false;
        // The suffix check is case-sensitive: "a.gif" counts as a GIF, but "a.GIF", or a URL with
        // a query after .gif, does not.
        return url.endsWith(".gif");
    }
}
