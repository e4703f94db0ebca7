/*
 * Settings screen whose list rows, by position, lead to pay-password change, contract address, the
 * member sign-up popup, three web content pages and the app-store rating chooser, plus a logout
 * button behind a confirm dialog. Picking a member type in the popup fetches the certification
 * state from the server. The consumer choice then routes on the service state, and the resource
 * choice opens the mall certification screen directly. Logout clears the stored user and token,
 * posts LoginEvent(false) over EventBus and finishes. Both click handlers first report their
 * arguments to MobileDispatcher.monitorListener.
 */
package com.braderex.app.mine.act;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.android.core.context.ApplicationContext;
import com.braderex.app.R;
import com.braderex.app.act.ContractAddressActivity;
import com.braderex.app.act.entry.MemberServiceLandActivityEntry;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.home.event.LoginEvent;
import com.braderex.app.io.CacheManager;
import com.braderex.app.mine.adapter.SettingsAdapter;
import com.braderex.app.mine.bean.MemStateBean;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.UserInfo;
import com.braderex.app.view.MyPopupWindow;
import com.braderex.kdlibrary.View.ConfirmTipsDialog;
import com.braderex.kdlibrary.View.NoScrollListView;
import com.braderex.kdlibrary.utils.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AccountSettingsActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.lv_account_settings)
    NoScrollListView lvAccountSettings;
    @BindView(R.id.tv_settings_login_out)
    TextView tvLoginOut;

    /**
     * Created on the first popup and reused afterwards.
     */
    private MyPopupWindow.Builder builder;
    /**
     * GO_RES and GO_CONSUMPTION are passed to reqMemberApi and only compared to pick a branch.
     */
    private final int GO_RES = 10;
    private final int GO_CONSUMPTION = 11;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_settings;
    }

    @Override
    protected void init() {
        setNavTitle(R.string.account_settings);
        isShowTitleLine(true);
        // The adapter's row order must match the positions handled in onItemClick.
        lvAccountSettings.setAdapter(new SettingsAdapter(getThis()));
        lvAccountSettings.setOnItemClickListener(this);
        // Sets white text on every focus change, whether focus is gained or lost.
        tvLoginOut.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                tvLoginOut.setTextColor(ContextCompat.getColor(AccountSettingsActivity.this.getThis(), R.color.white));
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Arguments are boxed into the list in parameter order, and the call also passes the class
        // path, the method name and its signature descriptor.
        List<Object> list = new ArrayList<>();
        list.add(adapterView);
        list.add(view);
        list.add(Integer.valueOf(i));
        list.add(Long.valueOf(l));
        MobileDispatcher.monitorListener(list, "com/braderex/app/mine/act/AccountSettingsActivity", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        // Positions 0 to 6 are handled. Any other position is only reported and does nothing.
        switch (i) {
            case 0:
                //修改支付密码
                Bundle bundle = new Bundle();
                // Type 0 is passed to the pay-password screen.
                bundle.putInt("type", 0);
                gotoActivity(ChangePayPassWordActivity.class, bundle);
                break;
            case 1:
                gotoActivity(ContractAddressActivity.class);
                break;
            case 2:
                //开通vip
                showPopWindow();
                break;
            case 3:
                // Rows 3 to 5 open the same screen, told apart by 0, 1 or 2 under
                // web_view_content_key.
                gotoWebViewContentActivity("web_view_content_key", 0);
                break;
            case 4:
                gotoWebViewContentActivity("web_view_content_key", 1);
                break;
            case 5:
                gotoWebViewContentActivity("web_view_content_key", 2);
                break;
            case 6:
                //给我好评
                giveMeGoodPraise();
                break;
        }
    }

    @OnClick(R.id.tv_settings_login_out)
    public void onClick() {
        // An empty list is reported because this handler takes no arguments.
        MobileDispatcher.monitorListener(new ArrayList<>(), "com/braderex/app/mine/act/AccountSettingsActivity", "onClick",
                "onClick()V");
        outLoginDailog();
    }

    /**
     * 退出登录
     */
    private void outLogin() {
        T.showShort(getThis(), "退出登录");
        // Order matters: stored user info is cleared, the token is blanked in both the cache and
        // the application context, and only then is LoginEvent(false) posted, so listeners see the
        // logged-out state before the screen closes.
        UserInfo.getUserInfo(getThis()).clear();
        //清空token
        CacheManager.AccessToken.set("");
        ApplicationContext.setAccessToken("");
        EventBus.getDefault().post(new LoginEvent(false));
        finish();
    }

    /**
     * 退出登录确认框
     */
    private void outLoginDailog() {
        final ConfirmTipsDialog confirmTipsDialog = new ConfirmTipsDialog(getThis());
        confirmTipsDialog.setTipsInfo(getThis().getResources().getString(R.string.is_sure_login_out));
        confirmTipsDialog.setConfirmTipsCallBack(new ConfirmTipsDialog.ConfirmTipsCallBack() {
            @Override
            public void onSure() {
                outLogin();
            }

            @Override
            public void onCancel() {
                // Cancel only dismisses the dialog; the user stays logged in.
                confirmTipsDialog.dismiss();
            }
        });
        confirmTipsDialog.show();
    }

    /**
     * 跳转到webviewcontentActivity
     *
     * @param viewKey
     * @param type
     */
    private void gotoWebViewContentActivity(String viewKey, int type) {
        // Packs the type under the given key.
        Bundle bundle = new Bundle();
        bundle.putInt(viewKey, type);
        gotoActivity(WebViewContentActivity.class, bundle);
    }

    /**
     * 我要开通popWindow
     */
    private void showPopWindow() {
        // The builder is created once, but both buttons and their callbacks are set again on every
        // call.
        if (null == builder) {
            builder = new MyPopupWindow.Builder(getThis());
        }
        // The common button starts the consumer-member flow, and the cancel button starts the
        // resource-member flow.
        builder.setCommonBtn(getThis().getResources().getString(R.string.consume_vip_real_name_auth), new MyPopupWindow.OnCommenBtn() {
            @Override
            public void onClick() {
                reqMemberApi(GO_CONSUMPTION);
            }
        }).setCancelBtn(getThis().getResources().getString(R.string.resource_vip_real_name_auth), new MyPopupWindow.OnCancelBtn() {
            @Override
            public void onClick() {
                reqMemberApi(GO_RES);
            }
        }).createPopupwindow().showAsDropDown(getTitleBar());
    }

    /**
     * 请求会员信息
     */
    private void reqMemberApi(final int go) {
        // The state request is posted with an empty map.
        Map<String, Object> map = new HashMap<>();
        OkHttpUtil.postByToken(this, "/openapi/V1/memberapi/ertificationState", map)
                .build()
                .execute(new BeanCallback<MemStateBean>(this) {
                    @Override
                    public void onSuccess(MemStateBean response) {
                        // Consumer flow by service state: 0 shows a dialog offering to buy
                        // membership, 1 shows a toast about an unpaid order, 4 shows a toast about
                        // expiry, and 2 or 3 opens real-name authentication with the data. Any
                        // other state does nothing.
                        if (go == GO_CONSUMPTION) {
                            final MemStateBean model = response;
                            if (model.getData().getService().getState() == 0) {
                                final ConfirmTipsDialog comfirmDialog = new ConfirmTipsDialog(getThis());
                                comfirmDialog.show();
                                comfirmDialog.setTipsInfo(R.string.buy_member_tips);
                                comfirmDialog.setRightText(R.string.now_entry);
                                comfirmDialog.setLeftText(R.string.cancel);
                                comfirmDialog.setConfirmTipsCallBack(new ConfirmTipsDialog.ConfirmTipsCallBack() {
                                    @Override
                                    public void onSure() {
                                        // Opens the member service landing page to buy membership.
                                        MemberServiceLandActivityEntry.toMemberServiceLandActivity(AccountSettingsActivity.this);
                                    }

                                    @Override
                                    public void onCancel() {
                                        comfirmDialog.dismiss();
                                    }
                                });
                            } else if (model.getData().getService().getState() != 2 && model.getData().getService().getState() != 3) {
                                if (model.getData().getService().getState() == 1) {
                                    T.showShort(getThis(), "您已有购买会员服务订单，请前去付款");
                                } else if (model.getData().getService().getState() == 4) {
                                    T.showShort(getThis(), "您的会员服务已到期，请重新购买");
                                }
                            } else {
                                Bundle bundle = new Bundle();
                                // The response data travels as a Serializable under "extra".
                                bundle.putSerializable("extra", model.getData());
                                gotoActivity(RealNameAuthenticateActivity.class, bundle);
                            }
                        } else {
                            final MemStateBean model = response;

                            // The resource flow opens the mall certification screen whatever the
                            // returned state.
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("extra", model.getData());
                            model.getData().getResourcesCertification().getCheckState();
                            gotoActivity(RealNameAuthMallActivity.class, bundle);
                        }
                    }
                });
    }

    /**
     * 给我好评
     */
    private void giveMeGoodPraise() {
        String mAddress = "market://details?id=" + getPackageName();
        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
        marketIntent.setData(Uri.parse(mAddress));
        startActivity(Intent.createChooser(marketIntent, "请选择要查看的市场软件"));
    }
}
