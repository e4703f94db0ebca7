/*
 * Splash activity that builds its presenter, lets a debug build pick the server environment, and
 * asks for storage permission. Once permission is granted, the presenter chooses between the
 * advert, the guide pages and a plain countdown, and these choices lead to startCountdown. That
 * timer opens the main screen unless the advert was tapped, redirecting to the intent's push
 * action if one came in. It then closes this activity shortly after. onDestroy cancels the timer
 * held in the countDownTimer field.
 */
package com.braderex.app.boot.mvp.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.boot.R;
import com.braderex.app.boot.R2;
import com.braderex.app.boot.di.component.DaggerSplashComponent;
import com.braderex.app.boot.di.module.SplashModule;
import com.braderex.app.boot.mvp.contract.SplashContract;
import com.braderex.app.boot.mvp.presenter.SplashPresenter;
import com.braderex.app.lib.common.action.RedirectAction;
import com.braderex.app.lib.common.action.RedirectActivityEntry;
import com.braderex.app.lib.common.module.im.provider.ImProviderManager;
import com.braderex.app.lib.common.module.main.router.MainModuleManager;
import com.braderex.app.lib.common.module.push.PushBean;
import com.braderex.app.lib.pub.http.HJHttpManager;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.http.imageloader.ImageLoader;
import com.braderex.common.basic.http.imageloader.ImageRequestListener;
import com.braderex.common.basic.http.imageloader.glide.ImageConfigImpl;
import com.braderex.common.basic.util.DebugUtils;
import com.braderex.common.basic.util.DeviceUtil;
import com.braderex.common.basic.util.PermissionUtil;
import com.braderex.common.ui.dialog.CommonAlertDialog;
import com.braderex.stat.AnalyticsService;
import com.yanzhenjie.permission.AndPermission;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/boot/SplashActivity")
public class SplashActivity extends BaseMvpActivity<SplashPresenter> implements SplashContract.View {
    @BindView(R2.id.boot_vs_activity_splash_advertisement)
    ViewStub mImageStub;
    @BindView(R2.id.boot_vs_activity_splash_guide)
    ViewStub mViewpagerStub;
    @Inject
    GuidPageAdapter guidPageAdapter;


    //APP闪屏页停留时长毫秒
    private static final int SPLASH_DELAY = 3000;
    private CountDownTimer countDownTimer;
    //保存加载的广告View
    private View advView;
    //标识广告是否被点击
    private boolean adClicked = false;
    //图片加载接口
    private ImageLoader imageLoader;

    /*----------生命周期--------*/

    @Override
    public int getContentView() {
        return R.layout.boot_activity_splash;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Registers this activity as both the splash view and the context of SplashModule, then
        // injects mPresenter and guidPageAdapter; imageLoader comes from the app component.
        DaggerSplashComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .splashModule(new SplashModule(this, this))
                .build()
                .inject(this);
        //初始化图片加载接口
        imageLoader = appComponent.imageLoader();
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // In debug builds the permission check waits for the environment dialog. The dialog cannot
        // be cancelled, each button sets the production flag, and the dismiss listener then starts
        // checkPermission.
        if (DebugUtils.isDebug()) {
            CommonAlertDialog.showDialog(this, CommonAlertDialog.builder()
                    .setDialogTitle("说明")
                    .setCancelable(false)
                    .setDialogMessage("请选择当前的接口环境来决定报文是否加密，如需切换环境，请在切换环境后重启APP!!!\n(此对话框只会在开发测试时显示)")
                    .setPositive("生产/灰度(加密)", SplashActivity::onDebugPositive)
                    .setNegative("测试/本地(不加密)", SplashActivity::onDebugNegative)
                    .setDismissListener(this::onDebugDismiss));
        } else {
            checkPermission();
        }
    }

    private static void onDebugPositive(DialogInterface dialog, int which) {
        HJHttpManager.setProduction(true);
    }

    private static void onDebugNegative(DialogInterface dialog, int which) {
        HJHttpManager.setProduction(false);
    }

    private void onDebugDismiss(DialogInterface dialog) {
        checkPermission();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        //延迟初始化IM
        View decorView = getWindow().getDecorView();
        // IM setup is deferred by 100 ms on the decor view, so it runs after this method returns
        // instead of inside it.
        decorView.postDelayed(SplashActivity::initImSdk, 100);
    }

    private static void initImSdk() {
        ImProviderManager.getImDataProvider().init(AppContext.getApplicationInstance());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with trackStartupEnd in onResume, marking the span from creation to the first
        // resume.
        AnalyticsService.trackStartupBegin();
    }

    private void checkPermission() {
        // Navigation starts only after storage permission is granted; any refusal, including one
        // marked never-ask-again, shows the settings dialog instead.
        PermissionUtil.externalStorage(this, new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                mPresenter.loadSplashAndNavigate();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                showPermissionDialog();
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                showPermissionDialog();
            }
        });
    }

    private void showPermissionDialog() {
        // Both buttons end this activity, and the settings button opens the app's permission
        // settings first.
        CommonAlertDialog.showDialog(this, CommonAlertDialog.builder()
                .setDialogTitle("权限申请")
                .setDialogMessage("存储权限为必选项，全部开通才可以正常使用APP，请到设置中开启")
                .setPositive("去设置", (dialog, which) -> goToSettings(dialog, which))
                .setNegative("取消", (dialog, which) -> cancelPermission(dialog, which))
        );
    }

    private void goToSettings(DialogInterface dialog, int which) {
        AndPermission.permissionSetting(this).execute();
        finish();
    }

    private void cancelPermission(DialogInterface dialog, int which) {
        finish();
    }

    @Override
    public void showGuidePages() {
        // Goes straight to a zero-length countdown, so a first launch moves on to the main screen
        // without delay.
        startCountdown(0);
    }

    @Override
    public void showAdvertisement(String picUrl, boolean isGif, RedirectAction action) {
        // A ViewStub can be inflated only once, so the inflated view is kept and reused on later
        // calls.
        if (advView == null) {
            advView = mImageStub.inflate();
        }
        ImageView adImageView = advView.findViewById(R.id.iv_adv);
        ViewGroup.LayoutParams layoutParams = adImageView.getLayoutParams();
        // Sets the height to 1.3796 times the screen width; for example, a width of 1080 px gives
        // 1489 px, because the int cast drops the fraction of 1489.968.
        layoutParams.height = (int) ((DeviceUtil.getScreenWidth() * 1.3796));
        adImageView.setLayoutParams(layoutParams);
        adImageView.setOnClickListener(clickedView -> onAdClick(action, clickedView));
        // For a GIF, the countdown waits for the loader: on completion it runs for the duration
        // the listener reports, and on failure for SPLASH_DELAY's 3000 ms. A still image starts
        // the 3000 ms countdown at once, while the image may still be loading.
        if (isGif) {
            adImageView.setAdjustViewBounds(true);
            imageLoader.loadGif(this, ImageConfigImpl
                            .builder()
                            .imageView(adImageView)
                            .url(picUrl)
                            .cacheStrategy(2)
                            .requestListener(new ImageRequestListener() {
                                @Override
                                public boolean onException(Exception e) {
                                    startCountdown(SPLASH_DELAY);
                                    return false;
                                }

                                @Override
                                public boolean onComplete(int duration) {
                                    startCountdown(duration);
                                    return false;
                                }
                            })
                            .build()
                    , 1);
        } else {
            imageLoader.loadImage(this, ImageConfigImpl
                    .builder()
                    .imageView(adImageView)
                    .url(picUrl)
                    .build());
            startCountdown(SPLASH_DELAY);
        }
    }

    /**
     * 广告点击
     */
    private void onAdClick(RedirectAction action, View v) {
        //标识屏页被点击,然后显示启动首页
        adClicked = true;
        // Because adClicked is set first, the countdown's onFinish skips its own navigation, so
        // only this path opens the main screen before the advert's action is redirected. The
        // activity still closes when the timer ends.
        MainModuleManager.openMainActivity(this);
        //路由跳转
        RedirectActivityEntry.redirect(this, action);
    }

    /**
     * 闪屏页展示倒计时
     */
    @Override
    public void startCountdown(int duration) {
        // The tick interval equals the duration, so onFinish fires once after that many
        // milliseconds, and a zero duration finishes at once.
        countDownTimer = new CountDownTimer(duration, duration) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                // A tapped advert has already opened the main screen, so only an untapped run
                // navigates here. A PushBean under the "push_bean" extra makes it open with that
                // push's action.
                if (!adClicked) {
                    PushBean pushBean = (PushBean) getIntent().getSerializableExtra("push_bean");
                    if (pushBean != null) {
                        MainModuleManager.openMainActivityWithRedirect(SplashActivity.this, pushBean.getAction());
                    } else {
                        MainModuleManager.openMainActivity(SplashActivity.this);
                    }
                }
                //延迟关闭当前界面
                View decorView = getWindow().getDecorView();
                // Finishing waits 100 ms after navigation and runs through a runnable that holds
                // the activity only weakly.
                decorView.postDelayed(new FinishActivity(SplashActivity.this), 100);
            }
        }.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsService.trackStartupEnd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending timer so its onFinish cannot open the main screen after this activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    @Override
    public Context getContext() {
        // Handed to the presenter, which uses it for the advert image download.
        return this;
    }

    /**
     * Posted to the decor view with a delay. The weak reference keeps the queued task from holding
     * the activity reachable, and run does nothing once the activity has been collected.
     */
    private static class FinishActivity implements Runnable {
        private WeakReference<Activity> activityRef;

        private FinishActivity(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            if (activityRef != null && activityRef.get() != null) {
                activityRef.get().finish();
            }
        }
    }
}
