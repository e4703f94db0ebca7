/*
 * Routes a push RedirectAction to the screen its type names. toActivity turns action.type into a
 * RedirectActionType and, for each case, starts the target activity with extras taken from
 * action.params. Cases that need a signed-in user first check the stored token and otherwise call
 * openLogin. openLogin opens LoginActivity and registers one LoginBroadcastReceiver. On the login
 * broadcast, that receiver reads the payload saved under "pushDate", runs it through toActivity
 * again, clears it and unregisters itself, so the push continues after login.
 */
package com.braderex.app.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.qualenor.androidutils.window.DialogHelper;
import com.braderex.android.core.net.api.bean.RedirectAction;
import com.braderex.android.core.net.api.bean.RedirectActionType;
import com.braderex.app.act.CopyrightLandItemActivity;
import com.braderex.app.act.PatentLandItemActivity;
import com.braderex.app.act.TrademarkLandItemActivity;
import com.braderex.app.act.WebActivity;
import com.braderex.app.act.entry.BaseActivityEntry;
import com.braderex.app.application.MyApplication;
import com.braderex.app.community.act.BbsWebActivity;
import com.braderex.app.loginandregister.act.LoginActivity;
import com.braderex.app.membercentre.act.NewMemberWebActivity;
import com.braderex.app.membercentre.act.RealNameAuthActivity;
import com.braderex.app.servicemall.act.DiscountCouponActivity;
import com.braderex.app.servicemall.act.EvaluateDetailsActivity;
import com.braderex.app.servicemall.act.NewOrderListActivity;
import com.braderex.app.utils.SPUtils;
import com.braderex.app.utils.UserInfo;

import java.util.Iterator;
import java.util.Map;

public class PushRedirectActivityEntry extends BaseActivityEntry {

    /**
     * Static so at most one login listener is registered at a time across all calls. It is reset
     * to null when that listener unregisters.
     */
    private static LoginBroadcastReceiver mLoginBroadcastReceiver;
    private static Class[] Landingpages = {TrademarkLandItemActivity.class, PatentLandItemActivity.class, CopyrightLandItemActivity.class};

    /**
     * The context may be a receiver or application context. That is why every launched intent
     * carries FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an activity from
     * outside an Activity.
     */
    public static void toActivity(Context context, RedirectAction action){

        // A null action, or one with no params, shows an error dialog and stops before any type
        // lookup.
        if (action == null || action.params.isEmpty()) {
            DialogHelper.alert(context, "运行错误，缺少必要的action，请检查接口数据。");
            return;
        }

        Intent intent = new Intent();
        // Each param is copied as a string extra. String.valueOf turns a null key or value into
        // the text "null".
        Iterator<Map.Entry<String, String>> iterator = action.params.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            intent.putExtra(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }

        // Enum.valueOf needs action.type to match a constant name exactly. An unknown name throws
        // IllegalArgumentException and a null name throws NullPointerException.
        RedirectActionType type = RedirectActionType.valueOf(action.type);
        if (type != null) {
            switch (type) {
                case ACTIONCOUPON:
                    //领券列表
                    if(!TextUtils.isEmpty(UserInfo.getUserInfo(context).getToken())) {
                        Intent intent1 = new Intent(context, DiscountCouponActivity.class);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        context.startActivity(intent1);
                    }else{
                        openLogin(context);
                    }
                    break;
                case ACTIONDREALNAMEAUTHMALL:
                    // Without an "authType" param nothing happens, and no login prompt is shown
                    // either.
                    if (action.params.containsKey("authType")) {
                        if(!TextUtils.isEmpty(UserInfo.getUserInfo(context).getToken())) {
                            String authType = action.params.get("authType");
                            // "1" opens real-name auth alone and "2" opens real-name plus
                            // qualification. Any other value starts nothing.
                            if ("1".equals(authType)) {
                                //实名
                                Intent intent1 = new Intent(context, RealNameAuthActivity.class);
                                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                intent1.putExtra("type", "RealNameAuth");
                                context.startActivity(intent1);
                            } else if ("2".equals(authType)) {
                                //实名+资质
                                Intent intent1 = new Intent(context, RealNameAuthActivity.class);
                                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                intent1.putExtra("type", "RealNameAuthZi");
                                context.startActivity(intent1);
                            }
                        }else{
                            openLogin(context);
                        }
                    }
                    break;
                case ACTIONBYWEB:
                    if (action.params.containsKey("url")) {
                        String url = action.params.get("url");
                        // Any URL containing the bbs host goes to the community web view, and
                        // every other URL goes to the generic WebActivity. This case needs no
                        // login.
                        if (url.contains("bbs.ipmall.example")){
                            Intent intent1 = new Intent(context, BbsWebActivity.class);
                            intent1.putExtra("url", url);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent1);
                        }else {
                            Intent intent1 = new Intent(context, WebActivity.class);
                            intent1.putExtra("url", url);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent1);
                        }
                    }
                    break;
                case ACTIONCOMMODITY:
                    //商品状态订单
                    if(!TextUtils.isEmpty(UserInfo.getUserInfo(context).getToken())) {
                        Intent intent1 = new Intent(context, NewOrderListActivity.class);
                        // ORDERLIST_SELL makes the order list open on the seller's side.
                        intent1.putExtra("orderlist_type", NewOrderListActivity.ORDERLIST_SELL);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent1);
                    }else{
                        openLogin(context);
                    }
                    break;
                case ACTIONCOMMODITYEVALUATE:
                    //评价详情
                    if(!TextUtils.isEmpty(UserInfo.getUserInfo(context).getToken())) {
                        String orderId = action.params.get("orderId");
                        String goodsId = action.params.get("goodsId");
                        String memberId = action.params.get("memberId");
                        // All three ids must be non-empty. If any is missing, a signed-in user
                        // gets no screen at all.
                        if (!TextUtils.isEmpty(goodsId) && !TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(memberId)) {
                            Intent intent1 = new Intent(context, EvaluateDetailsActivity.class);
                            // The EvaluateDetailsActivity extras are renamed here: goodsId becomes
                            // goodsInstId and memberId becomes buyerId, and isSeller is set to
                            // true.
                            intent1.putExtra("isSeller", true);
                            intent1.putExtra("goodsInstId", goodsId);
                            intent1.putExtra("orderId", orderId);
                            intent1.putExtra("buyerId", memberId);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent1);
                        }
                    }else{
                        openLogin(context);
                    }
                    break;
                case ACTIONMEMBER:
                    //会员到期
                    if(!TextUtils.isEmpty(UserInfo.getUserInfo(context).getToken())) {
                        if (action.params.containsKey("member_period_validity")) {
                            String member_period_validity = action.params.get("member_period_validity");
                            Intent intent1 = new Intent(context, NewMemberWebActivity.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // Only "5" and "6" choose a URL: "5" gives type=2 and "6" gives
                            // type=1. Any other value still starts NewMemberWebActivity, but
                            // without a "url" extra.
                            if ("5".equals(member_period_validity)) {
                                intent1.putExtra("url", "https://wap.ipmall.example/page/memberCenter/Resources/validity/validity.html?type=2&fisd=2");
                            } else if ("6".equals(member_period_validity)) {
                                intent1.putExtra("url", "https://wap.ipmall.example/page/memberCenter/Resources/validity/validity.html?type=1&fisd=2");
                            }
                            context.startActivity(intent1);
                        }
                    }else{
                        openLogin(context);
                    }
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Sets the "openLogin" flag, launches LoginActivity and arms the listener that replays the
     * saved push once login succeeds.
     */
    private static void openLogin(Context context){
        //跳转到登录页，登录成功后，跳转到指定页面
        SPUtils.saveBoolean("openLogin", true);
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(intent);
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("com.braderex.app.login");
        //注册广播
        if (mLoginBroadcastReceiver == null) {
            mLoginBroadcastReceiver = new LoginBroadcastReceiver();
            // Registered on the application context so it outlives whatever context started the
            // login.
            MyApplication.getContext().registerReceiver(mLoginBroadcastReceiver, myIntentFilter);
        }
    }


    static class LoginBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Checks the action again, since only the login broadcast should replay the push.
            if("com.braderex.app.login".equals(intent.getAction())){
                String pushDate = SPUtils.getString("pushDate");
                Gson gson = new Gson();
                // The stored payload may parse to null, for example when the value is empty. In
                // that case nothing opens, but the value is still cleared and the listener
                // removed.
                PushBean pushBean = gson.fromJson(pushDate, PushBean.class);
                if (pushBean != null) {
                    toActivity(context, pushBean.getAction());
                }
                // Clearing the saved payload stops a later, unrelated login from replaying an old
                // push.
                SPUtils.saveString("pushDate", "");
                if(mLoginBroadcastReceiver!=null){
                    // Unregistering and nulling the field lets the next openLogin register a fresh
                    // receiver.
                    MyApplication.getContext().unregisterReceiver(mLoginBroadcastReceiver);
                    mLoginBroadcastReceiver = null;
                }
            }
        }
    }

}
