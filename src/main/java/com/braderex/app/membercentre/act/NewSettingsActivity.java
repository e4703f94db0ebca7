/*
 * Builds the settings screen: a list whose rows map by position to other screens or actions, plus
 * a logout button shown only while logged in. On init the list adapter is created from the static
 * newVersion flag, a version check starts, and cached version info is read. The activity also
 * registers with EventBus and unregisters in onDestroy. When the check returns, it caches the new
 * info, recomputes newVersion and replaces the adapter. Logout asks for confirmation, then clears
 * push binding, notifications, user data and tokens, posts a LoginEvent and finishes. A successful
 * LoginEvent reshows the button and repeats the check.
 */
package com.braderex.app.membercentre.act;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.qualenor.androidutils.Application;
import com.braderex.android.core.context.ApplicationContext;
import com.braderex.app.R;
import com.braderex.app.application.PushUtils;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.MBaseCallback;
import com.braderex.app.lib.common.module.main.bean.VersionInfo;
import com.braderex.app.home.bean.VersionInfoBean;
import com.braderex.app.home.event.LoginEvent;
import com.braderex.app.io.CacheManager;
import com.braderex.app.membercentre.adapter.NewSettingsAdapter;
import com.braderex.app.membercentre.view.VersionCheckDialog;
import com.braderex.app.mine.act.AboutUSActivity;
import com.braderex.app.mine.act.ChangePayPassWordActivity;
import com.braderex.app.mine.act.ReceiveAddressActivity;
import com.braderex.app.mine.act.WebViewContentActivity;
import com.braderex.app.utils.CommonUtil;
import com.braderex.app.utils.ToastUtil;
import com.braderex.app.utils.UserInfo;
import com.braderex.app.utils.UserVersionInfo;
import com.braderex.app.utils.VersionCheckHelper;
import com.braderex.app.utils.VersionCheckUtil;
import com.braderex.kdlibrary.View.ConfirmTipsDialog;
import com.braderex.kdlibrary.View.NoScrollListView;
import com.braderex.kdlibrary.utils.T;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewSettingsActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * These are values passed in bundles: TYPE_BODY goes under AUTH_TYPE to the contract list, and
     * TYPE_KNOWLEDGE goes to WebViewContentActivity.
     */
    public static final int TYPE_BODY = 1;
    public static final int TYPE_KNOWLEDGE = 2;
    public static final String AUTH_TYPE = "type";
    /**
     * Auth type strings handed to RealNameAuthActivity.gotoAuthType by rows 5 and 6.
     */
    public static final String REALNAMEAUTH = "RealNameAuth";
    public static final String REALNAMEAUTHZI = "RealNameAuthZi";
    /**
     * Created once in initAdapter, then replaced by a new instance each time checkApk succeeds.
     */
    private NewSettingsAdapter adapter;
    @BindView(R.id.lv_account_settings)
    NoScrollListView lvSettings;
    @BindView(R.id.tv_setting_login_out)
    TextView tvLoginOut;
    /**
     * The update dialog is built from this. It comes from the UserVersionInfo cache in init and
     * onLoginEvent, and from the server reply in checkApk.
     */
    private VersionInfo versionInfo;
    /**
     * Built lazily by row 13 and reset to null by checkApk, so the next tap rebuilds it with the
     * new versionInfo.
     */
    private VersionCheckDialog dailag;

    /**
     * Static, so the result of the last check outlives this activity and is what a new instance's
     * initAdapter uses before its own check finishes.
     */
    public static boolean newVersion = false;

    /**
     * The adapter is built before checkApk returns, so it receives newVersion as left by any
     * earlier check, and it is rebuilt when this check completes. versionInfo is read from the
     * cache here and is refreshed when this check completes.
     */
    @Override
    protected void init() {
        setNavTitle(R.string.settings);
        initAdapter();
        checkApk();
        versionInfo = UserVersionInfo.getUserInfo(getThis()).getVersionInfo();
        // Paired with the unregister in onDestroy; EventBus throws if the same object registers
        // twice, so init must run once per instance.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    private void initAdapter() {
        // Reuses an existing adapter; on the first call it is null, so one is built from the
        // current newVersion.
        if (adapter == null) {
            adapter = new NewSettingsAdapter(getThis(), newVersion);
        }
        lvSettings.setAdapter(adapter);
        lvSettings.setOnItemClickListener(this);
        tvLoginOut.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                tvLoginOut.setTextColor(ContextCompat.getColor(getThis(), R.color.white));
            }
        });

        // Visibility follows the stored login state at this moment; onLoginEvent shows the button
        // again after a later login.
        if (!UserInfo.getUserInfo(getThis()).getLogin()) {
            tvLoginOut.setVisibility(View.GONE);
        } else {
            tvLoginOut.setVisibility(View.VISIBLE);
        }
    }


    @OnClick(R.id.tv_setting_login_out)
    public void onClick() {
        // Reports the click to MobileDispatcher with an empty argument list, the class path, the
        // method name and the JVM descriptor, then asks the user to confirm logout.
        MobileDispatcher.monitorListener(new ArrayList<>(), "com/braderex/app/membercentre/act/NewSettingsActivity",
                "onClick", "onClick()V");
        // 退出登录
        outLoginDailog();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Same report as onClick, but with the four click arguments boxed into the list in
        // declaration order.
        List<Object> list = new ArrayList<>();
        list.add(parent);
        list.add(view);
        list.add(Integer.valueOf(position));
        list.add(Long.valueOf(id));
        MobileDispatcher.monitorListener(list, "com/braderex/app/membercentre/act/NewSettingsActivity", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");

        // Each case is tied to a row position, so reordering the adapter's rows changes which
        // action a row triggers, and positions without a case do nothing. Rows 0 to 7 and 11 first
        // need CommonUtil.isLoginPerson to pass; rows 8, 9, 10, 12 and 13 do not.
        switch (position) {
            case 0: //个人信息
                if (CommonUtil.isLoginPerson(getThis())) {
                    gotoActivity(PersonInformationActivity.class);
                }
                break;
            case 1: //企业信息
                if (CommonUtil.isLoginPerson(getThis())) {
                    gotoActivity(CompanyInformationActivity.class);
                }
                break;

            case 2: //设置支付密码
                if (CommonUtil.isLoginPerson(getThis())) {
                    UserInfo userInfo = UserInfo.getUserInfo(getThis());
                    // With no phone on record, a toast is shown and return leaves onItemClick, so
                    // the password screen never opens.
                    if (TextUtils.isEmpty(userInfo.getPhoneStr())) {
                        ToastUtil.showToast("请绑定手机号");
                        return;
                    }
                    Bundle bundle3 = new Bundle();
                    // Passes 0 under AUTH_TYPE, which is not one of the TYPE_ constants.
                    bundle3.putInt(AUTH_TYPE, 0);
                    gotoActivity(ChangePayPassWordActivity.class,bundle3);
                }
                break;
            case 3: //收货地址
                if (CommonUtil.isLoginPerson(getThis())) {
                    gotoActivity(ReceiveAddressActivity.class);
                }
                break;
            case 4: // 消息推送设置
               	if (CommonUtil.isLoginPerson(getThis())) {
                    gotoActivity(PushSettingActivity.class);
                }
                break;
            case 5: // 实名认证
                if (CommonUtil.isLoginPerson(getThis())) {
                    RealNameAuthActivity.gotoAuthType(getThis(), REALNAMEAUTH);
                }
                break;
            case 6: // 自然人认证
                if (CommonUtil.isLoginPerson(getThis())) {
                    RealNameAuthActivity.gotoAuthType(getThis(), REALNAMEAUTHZI);
                }
                break;
            case 7: // 合同
                if (CommonUtil.isLoginPerson(getThis())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt(AUTH_TYPE, TYPE_BODY);
                    gotoActivity(ContractBodyListActivity.class,bundle);

                }
                break;
            case 8:
                // Opens nothing; it only calls T.showShort with a fixed message.
                T.showShort(getThis(), "此功能暂不可用，请去pc操作");
                break;
            case 9:   //关于我们
                gotoActivity(AboutUSActivity.class);
                break;
            case 10:
                // Puts TYPE_KNOWLEDGE, value 2, into the bundle under the literal key given here.
                gotoWebViewContentActivity("web_view_content_key", TYPE_KNOWLEDGE);
                break;
            case 11: //意见反馈
                if (CommonUtil.isLoginPerson(getThis())) {
                    gotoActivity(OpinionFeedBackActivity.class);
                }

                break;
            case 12: //给我好评
                giveMeGoodPraise();
                break;
            case 13: //版本检查
                // Does nothing unless the last check found a newer version. The dialog is built
                // with versionInfo as it was then and is reused until the next check completes.
                if (newVersion) {
                    if (null == dailag) {
                        dailag = new VersionCheckDialog(getThis(), versionInfo);
                    }
                    dailag.show();
                }
                break;
        }

    }


    /**
     * Asynchronous: the fields and the list change only when onSuccess runs, after init has
     * already returned.
     */
    private void checkApk() {
        VersionCheckHelper.getVersionData(getThis(), new MBaseCallback<VersionInfoBean>(getThis()) {

            @Override
            public void onSuccess(VersionInfoBean response) {
                // Caches the reply first, so later reads in init and onLoginEvent see the same
                // info.
                UserVersionInfo.getUserInfo(getThis()).setVersionInfo(response.getData());
                versionInfo = response.getData();
                // Drops the old dialog so row 13 rebuilds it from the fresh versionInfo.
                dailag = null;
                // Both version strings go through appVersionToInt and are compared as ints. Only a
                // strictly larger server value sets newVersion, so equal versions give false.
                int latestVersion = VersionCheckUtil.appVersionToInt(response.getData().getVersion());

                int appVersion = VersionCheckUtil.appVersionToInt(Application.getAppVersion(getThis()));

                if (latestVersion > appVersion) {
                    newVersion = true;
                } else {
                    newVersion = false;
                }
                // A new adapter is needed because newVersion is a constructor argument. setAdapter
                // refreshes the list, and the item click listener set earlier stays on lvSettings.
                adapter = new NewSettingsAdapter(getThis(), newVersion);
                lvSettings.setAdapter(adapter);
            }
        });
    }


    /**
     * 退出登录
     */
    private void outLoginDailog() {
        // The dialog is local; the cancel callback captures it to dismiss it, while onSure goes
        // straight to outLogin.
        ConfirmTipsDialog confirmTipsDialog = new ConfirmTipsDialog(getThis());
        confirmTipsDialog.setTipsInfo(getThis().getResources().getString(R.string.is_sure_login_out));
        confirmTipsDialog.setConfirmTipsCallBack(new ConfirmTipsDialog.ConfirmTipsCallBack() {
            @Override
            public void onSure() {
                outLogin();
            }

            @Override
            public void onCancel() {
                confirmTipsDialog.dismiss();
            }
        });

        confirmTipsDialog.show();
    }


    private void outLogin() {
                T.showShort(getThis(), "退出登录");

				/*移除推送绑定*/
                PushUtils.unBindUtils();

                /*清空推送消息通知*/
                NotificationManager nm = (NotificationManager) getThis().getSystemService(Context.NOTIFICATION_SERVICE);
                // getActiveNotifications exists only from API 23. There, the cancels run only when
                // something is showing; older versions cancel unconditionally.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    StatusBarNotification[] activeNotifications = nm.getActiveNotifications();
                    if (activeNotifications.length > 0) {
                        nm.cancel(0);
                        nm.cancelAll();
                    }
                } else {
                    nm.cancel(0);
                    nm.cancelAll();
                }

                // User data is cleared and both token copies are set to empty before the event is
                // posted, so subscribers see the logged-out state.
                UserInfo.getUserInfo(getThis()).clear();
                CacheManager.AccessToken.set("");
                ApplicationContext.setAccessToken("");
                // This activity is still registered and receives the event too, but onLoginEvent
                // acts only when isSuccess is true.
                EventBus.getDefault().post(new LoginEvent(false));
                finish();
    }

    private void giveMeGoodPraise() {
        // Builds a market URI for this app's own package; the chooser lets the user pick which
        // store app opens it.
        String mAddress = "market://details?id=" + getPackageName();
        Intent marketIntent = new Intent("android.intent.action.VIEW");
        marketIntent.setData(Uri.parse(mAddress));
        startActivity(Intent.createChooser(marketIntent, "请选择要查看的市场软件"));
    }


    /**
     * Stores type as an int under viewKey and opens WebViewContentActivity with that bundle.
     */
    private void gotoWebViewContentActivity(String viewKey, int type) {

        Bundle bundle = new Bundle();
        bundle.putInt(viewKey, type);
        gotoActivity(WebViewContentActivity.class, bundle);

    }

    /**
     * Delivered on the main thread, so the view can change directly. After a successful login it
     * reloads the cached version info and reruns checkApk, which rebuilds the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        if (event.isSuccess()) {
            tvLoginOut.setVisibility(View.VISIBLE);
            versionInfo = UserVersionInfo.getUserInfo(getThis()).getVersionInfo();
            checkApk();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from keeping and calling a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
