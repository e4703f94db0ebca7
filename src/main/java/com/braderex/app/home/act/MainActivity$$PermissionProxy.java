/*
 * Routes permission results for MainActivity by request code: a grant for code 5 calls its
 * requestSdcardSuccess, while every other grant, every denial and every rationale request is
 * ignored, and no rationale is ever asked for.
 */
package com.braderex.app.home.act;

import com.zhy.m.permission.PermissionProxy;

public class MainActivity$$PermissionProxy implements PermissionProxy<MainActivity> {
    @Override
    public void grant(MainActivity target, int requestCode) {
        switch (requestCode) {
            case 5:
                target.requestSdcardSuccess();
                break;
        }
    }

    @Override
    public void denied(MainActivity target, int requestCode) {

    }

    @Override
    public void rationale(MainActivity target, int requestCode) {

    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }
}
