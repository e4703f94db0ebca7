/*
 * A settings screen whose rows open other screens, plus logout, cache clearing, app-store rating
 * and an update check. Most rows first call CommonUtil.checkLoginForResult with
 * LOGIN_REQUEST_CODE. onActivityResult handles that code by posting OutLoginEvent and refreshing
 * the logout button. Logout runs from confirm dialog to presenter.logout, then through
 * onLogoutStart or showLogoutSuccess to the local logout method, which clears session data and
 * finishes. initWidget asks the presenter for version info, and showVersionInfo sets the flag the
 * update row reads. EventBus is registered in initData and unregistered in onDestroy.
 */
package set.seting.mvp.ui.activity;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.content.router.ContentModuleManager;
import com.braderex.app.lib.common.module.im.provider.ImProviderManager;
import com.braderex.app.lib.common.module.main.bean.VersionInfo;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.util.AppInfo;
import com.braderex.common.basic.util.SharedPreUtils;
import com.braderex.common.ui.widget.CommonTitleBar;
import com.yy.httpproxy.util.PushSetManager;

import member.utils.CommonUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import set.event.OutLoginChangePassWordEvent;
import set.event.OutLoginEvent;
import set.seting.di.component.DaggerSetComponent;
import set.seting.di.module.SetModule;
import set.seting.mvp.contract.SetContract;
import set.seting.mvp.presenter.SetPresenter;
import set.utils.CommentUtil;
import set.utils.VersionCheckDialog;
import set.utils.VersionCheckUtil;
import set.view.ConfirmTipsDialog;

/**
 * 设置界面
 */

@Route(path = "/mine/SetActivity")
public class SetActivity extends BaseMvpActivity<SetPresenter> implements View.OnClickListener, SetContract.View {
    /**
     * Passed to checkLoginForResult and matched in onActivityResult.
     */
    private static final int LOGIN_REQUEST_CODE = 123;
    @BindView(R2.id.tv_setting_out)
    TextView tvSettingOut; // 注销按钮
    @BindView(R2.id.set_hetong)
    RelativeLayout setHetong; // 我的协议
    @BindView(R2.id.set_persion)
    RelativeLayout setPersion; // 个人信息
    @BindView(R2.id.set_address)
    RelativeLayout setAddress; // 收件地址
    @BindView(R2.id.set_we)
    RelativeLayout setWe; // 关于我们
    @BindView(R2.id.set_opinion)
    RelativeLayout setOpinion; // 意见提交
    @BindView(R2.id.clean_cache)
    RelativeLayout cleanCache; // 清除缓存
    @BindView(R2.id.set_check)
    RelativeLayout setCheck; // 检查更新
    @BindView(R2.id.version_text)
    TextView versionText; // 更新文字
    @BindView(R2.id.set_shiming)
    RelativeLayout setShiming; // 实名认证
    @BindView(R2.id.zizhi)
    RelativeLayout zizhi; // 资质认证
    @BindView(R2.id.set_zhican)
    RelativeLayout setZhican;
    @BindView(R2.id.set_law)
    RelativeLayout setLaw;
    @BindView(R2.id.set_chang_password)
    RelativeLayout setChangPassword; // 修改密码
    @BindView(R2.id.set_tongzhi)
    RelativeLayout setTongzhi; // 通知设置
    @BindView(R2.id.set_evaluate)
    RelativeLayout setEvaluate; // 评价我们
    @BindView(R2.id.bar_common)
    CommonTitleBar barCommon;

    /**
     * Static, so the flag is shared by all SetActivity instances and outlives each one until
     * showVersionInfo sets it again. versionInfo is per instance, which is why the update row
     * checks both.
     */
    private static boolean versionUpdateAvailable = false;
    private VersionInfo versionInfo;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Building the component injects mPresenter, which initWidget uses right after.
        DaggerSetComponent.newBuilder()
                .setAppComponent(appComponent)
                .setModule(new SetModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.layout_module_mine_setting_activity;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setPersion.setOnClickListener(this);
        setChangPassword.setOnClickListener(this);
        setAddress.setOnClickListener(this);
        setTongzhi.setOnClickListener(this);
        setShiming.setOnClickListener(this);
        zizhi.setOnClickListener(this);
        setHetong.setOnClickListener(this);
        setZhican.setOnClickListener(this);
        setWe.setOnClickListener(this);
        setLaw.setOnClickListener(this);
        setOpinion.setOnClickListener(this);
        setEvaluate.setOnClickListener(this);
        setCheck.setOnClickListener(this);
        tvSettingOut.setOnClickListener(this);
        cleanCache.setOnClickListener(this);
        barCommon.getCenterTextView().setText("设置");
        barCommon.setListener(new CommonTitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleClicked(View v, int what, String text) {
                finish();
            }
        });
        // Shows the logout button only while UserInfoManager reports a logged-in user.
        refreshLogoutButton();
        // The null check skips the version request if no presenter was injected.
        if (null != mPresenter) {
            mPresenter.loadVersionInfo();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Registration here pairs with the unregister in onDestroy; it makes onEventMainThread
        // receive OutLoginChangePassWordEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks are dispatched by id with if/else because resource ids in a library module are
        // not compile-time constants, so switch cannot use them.
        if (v.getId() == R.id.tv_setting_out) {    //退出
            final ConfirmTipsDialog dialog = new ConfirmTipsDialog(this);
            dialog.setInfo(getResources().getString(R.string.is_sure_login_out));
            dialog.setConfirmCallback(new ConfirmTipsDialog.ConfirmTipsCallBack() {
                @Override
                public void onConfirm() {
                    if (null != mPresenter) {
                        mPresenter.logout();
                    }
                }

                @Override
                public void onCancel() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else if (v.getId() == R.id.set_persion) { // 个人信息
            // When checkLoginForResult returns false, the row does nothing more here; a later
            // successful login comes back through onActivityResult.
            if (CommonUtil.checkLoginForResult(this, LOGIN_REQUEST_CODE)) {
                MineModuleManager.openPersonalInfo((Context) this);
            }
        } else if (v.getId() == R.id.set_chang_password) {//修改密码
            if (CommonUtil.checkLoginForResult(this, LOGIN_REQUEST_CODE)) {
                // Changing the login password needs a bound phone number; TextUtils.isEmpty treats
                // both null and "" as missing.
                if (TextUtils.isEmpty(UserInfoManager.getInstance().getUserInfo().getPhone())) {
                    SimpleToast.showToast("请绑定手机号");
                } else {
                    MineModuleManager.openChangePayPassword(ChangePayPassWordActivity.TYPE_LOGIN_PASSWORD);
                }
            }
        } else if (v.getId() == R.id.set_address) {
            if (CommonUtil.checkLoginForResult(this, LOGIN_REQUEST_CODE)) {
                MineModuleManager.openReceiveAddress();
            }
        } else if (v.getId() == R.id.set_tongzhi) {
            if (CommonUtil.checkLoginForResult(this, LOGIN_REQUEST_CODE)) {
                MineModuleManager.openPushSetting();
            }
        } else if (v.getId() == R.id.clean_cache) {//清除缓存
            // The dialog opens only when CommentUtil.isClickAllowed returns true.
            if (CommentUtil.isClickAllowed()) {
                showCleanCacheDialog();
            }
        } else if (v.getId() == R.id.set_shiming) {
            if (CommonUtil.checkLoginForResult(this, LOGIN_REQUEST_CODE)) {
                MineModuleManager.openRealNameCertificationWithSelect(this, true);
            }

        } else if (v.getId() == R.id.zizhi) {
            if (CommonUtil.checkLoginForResult(this, LOGIN_REQUEST_CODE)) {
                SimpleToast.showToast("去认证功能升级中，请去PC操作");
            }

        } else if (v.getId() == R.id.set_hetong) {
            if (CommonUtil.checkLoginForResult(this, LOGIN_REQUEST_CODE)) {
                MineModuleManager.openNewContractBody();
            }

        } else if (v.getId() == R.id.set_zhican) {
            SimpleToast.showToast("此功能暂不可用，请去pc操作");
        } else if (v.getId() == R.id.set_we) {
            MineModuleManager.openAboutUs();
        } else if (v.getId() == R.id.set_law) {
            // Opens a fixed page in the content module's web screen.
            ContentModuleManager.openCustomWeb(this, "https://wap.portal.example/page/settings/law/law.html", 1);
        } else if (v.getId() == R.id.set_opinion) {
            if (CommonUtil.checkLoginForResult(this, LOGIN_REQUEST_CODE)) {
                MineModuleManager.openOpinionFeedback((Context) this);
            }
        } else if (v.getId() == R.id.set_evaluate) {
            openMarket();
        } else if (v.getId() == R.id.set_check) {
            // Does nothing until showVersionInfo has stored info and found a newer version.
            if (versionUpdateAvailable && versionInfo != null) {
                new VersionCheckDialog(SetActivity.this, versionInfo).show();
            }
        }
    }

    /**
     * 弹出清除缓存框
     */
    private void showCleanCacheDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View v = View.inflate(this, R.layout.dialog_module_mine_clean_cache, null);
        builder.setView(v);
        final AlertDialog dialog = builder.create();
        TextView cache_cancle = (TextView) v.findViewById(R.id.cache_cancle);
        TextView cache_delete = (TextView) v.findViewById(R.id.cache_delete);
        cache_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        cache_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast appears only when clearGlideCache returns true; the dialog closes
                // either way.
                if (CommentUtil.clearGlideCache(SetActivity.this))
                    SimpleToast.showToast("清除成功");
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void showVersionInfo(VersionInfo versionInfo) {
        // The server version and the installed versionName are both run through
        // VersionCheckUtil.parseVersion. Only a strictly greater server value counts as an update;
        // an equal or lower one shows the already-latest text.
        this.versionInfo = versionInfo;
        // 检查是否比当前安装版本高.
        if (VersionCheckUtil.parseVersion(versionInfo.getVersion()) > VersionCheckUtil.parseVersion(AppInfo.getVersionName())) {
            versionUpdateAvailable = true;
            versionText.setText(getResources().getString(R.string.tv_find_newVersion));
        } else {
            versionUpdateAvailable = false;
            versionText.setText(getResources().getString(R.string.tv_already_newVersion));
        }
    }

    @Override
    public void onLogoutStart() {
        // The start and success callbacks both run the same local cleanup.
        logout();
    }

    @Override
    public void showLogoutSuccess() {
        logout();
    }

    private void refreshLogoutButton() {
        if (UserInfoManager.getInstance().isLoggedIn()) {
            tvSettingOut.setVisibility(View.VISIBLE);
        } else {
            tvSettingOut.setVisibility(View.GONE);
        }
    }

    //应用市场评价
    private void openMarket() {
        String str = "market://details?id=" + getPackageName();
        Intent localIntent = new Intent("android.intent.action.VIEW");
        localIntent.setData(Uri.parse(str));
        startActivity(Intent.createChooser(localIntent, "请选择要查看的市场软件"));
    }

    private void logout() {
        PushSetManager.unBindUtils();
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (null != mNotificationManager) {
            // getActiveNotifications is only available from API 23, so older versions cancel
            // without checking first.
            if (Build.VERSION.SDK_INT >= 23) {
                if (mNotificationManager.getActiveNotifications().length > 0) {
                    mNotificationManager.cancel(0);
                    mNotificationManager.cancelAll();
                }
            } else {
                mNotificationManager.cancel(0);
                mNotificationManager.cancelAll();
            }
        }
        SimpleToast.showToast("退出登陆");
        // The session data comes after push unbinding and notifications. It is cleared in this
        // order: user info, IM session, the stored ClientId and WebView cookies. OutLoginEvent is
        // then posted so subscribers can react before this screen finishes.
        UserInfoManager.getInstance().clearUserInfo();
        ImProviderManager.getImDataProvider().logout();
        SharedPreUtils.putParam("ClientId", "");
        // 清除 cookie
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie();
        EventBus.getDefault().post(new OutLoginEvent());
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A password-change logout event runs the same presenter logout as the button, but without the
     * confirmation dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OutLoginChangePassWordEvent event) {
        //退出登陆
        if (null != mPresenter) {
            mPresenter.logout();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the login request is handled. On RESULT_OK it posts the same OutLoginEvent that
        // logout uses and re-checks the logout button's visibility.
        if (requestCode == LOGIN_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) { // 如果登录成功
                EventBus.getDefault().post(new OutLoginEvent());
                refreshLogoutButton();
            }
        }
    }
}
