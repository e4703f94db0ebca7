/*
 * ARouter service contract for the IM layer; because it extends IProvider, an implementation
 * registered under a route path can be fetched by ImProviderManager.
 */
package com.braderex.app.lib.common.module.im.provider;

import android.app.Activity;
import android.app.Application;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.braderex.app.lib.common.module.login.bean.UserInfo;

public interface ImDataProvider extends IProvider {

    /**
     * IProvider also declares init(Context), which ARouter calls when it first creates the
     * service; setupApplication is a separate call.
     */
    void setupApplication(Application application);

    void bindActivity(Activity activity);

    void connect();

    void loginUser(UserInfo user);

    /** 退出登录时断开当前用户 */
    void logout();

    /** 用户资料修改后更新 IM 里的用户 */
    void updateUserInfo(UserInfo user);

    /**
     * 打开在线客服会话
     */
    void startChat(Activity activity);

    /** 商品详情等页面的客服按钮 */
    void openChat(Activity activity);

    /** 消息页的在线客服 */
    void openOnlineService(Activity activity);

    /** 网页里的联系客服 */
    void openCustomService(Activity activity);


}
