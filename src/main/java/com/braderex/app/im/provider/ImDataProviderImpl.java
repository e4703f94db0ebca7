/*
 * Routed implementation of ImDataProvider that stores the application, the latest activity and the
 * logged-in user. It opens a chat by running IMUtil's initIM on the bound activity. Every open*
 * entry point and startChat share one path: bind the given activity, then connect. connect does
 * nothing until some activity has been bound, and each call builds a new IMUtil.
 */
package com.braderex.app.im.provider;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.im.utils.IMUtil;
import com.braderex.app.lib.common.module.im.provider.ImDataProvider;
import com.braderex.app.lib.common.module.login.bean.UserInfo;

/**
 * The online customer service behind ImProviderManager: a chat runs the 7moor client of
 * im/utils/IMUtil (permissions, SDK start with the user's client id, skill groups, chat screen).
 */
@Route(path = "/im/ImDataProviderImpl")
public class ImDataProviderImpl implements ImDataProvider {

    private Application application;
    private Activity activity;
    private UserInfo user;

    @Override
    public void init(Context context) {
        // getApplicationContext returns the process Application, which is what the cast relies on.
        setupApplication((Application) context.getApplicationContext());
    }

    @Override
    public void setupApplication(Application application) {
        this.application = application;
    }

    @Override
    public void bindActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void connect() {
        if (activity != null) {
            new IMUtil(activity).initIM();
        }
    }

    @Override
    public void loginUser(UserInfo user) {
        this.user = user;
    }

    @Override
    public void logout() {
        // logout only clears the stored user; the bound activity and application stay.
        this.user = null;
    }

    @Override
    public void updateUserInfo(UserInfo user) {
        this.user = user;
    }

    @Override
    public void startChat(Activity activity) {
        bindActivity(activity);
        connect();
    }

    @Override
    public void openChat(Activity activity) {
        startChat(activity);
    }

    @Override
    public void openOnlineService(Activity activity) {
        startChat(activity);
    }

    @Override
    public void openCustomService(Activity activity) {
        startChat(activity);
    }
}
