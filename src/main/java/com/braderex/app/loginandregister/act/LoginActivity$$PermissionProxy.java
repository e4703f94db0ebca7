/*
 * Routes LoginActivity's permission results to its login methods: a grant for request code 10
 * starts WeChat login, 11 starts QQ and 12 starts Sina. Denial and rationale callbacks do nothing,
 * and needShowRationale returns false.
 */
package com.braderex.app.loginandregister.act;

import com.zhy.m.permission.PermissionProxy;

public class LoginActivity$$PermissionProxy implements PermissionProxy<LoginActivity> {
    @Override
    public void grant(LoginActivity source, int requestCode) {
        switch (requestCode){

            case 10:
                source.weiXinLogin();
                break;


            case 11:
                source.qqLogin();
                break;


            case 12:
                source.sinaLogin();
                break;
        }
    }

    @Override
    public void denied(LoginActivity source, int requestCode) {

    }

    @Override
    public void rationale(LoginActivity source, int requestCode) {

    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }
}
