/*
 * Routes permission-library callbacks to RealNameAuthPerTwoActivity. When request code 100 is
 * granted, it calls target.onClickResult(). Denials, rationale callbacks and any other code do
 * nothing, and a rationale is never asked for.
 */
package com.braderex.app.membercentre.act;

import com.zhy.m.permission.PermissionProxy;

public class RealNameAuthPerTwoActivity$$PermissionProxy implements PermissionProxy<RealNameAuthPerTwoActivity> {


    @Override
    public void grant(RealNameAuthPerTwoActivity target, int requestCode) {
        switch (requestCode) {
            case 100:
                target.onClickResult();
                break;
            default:
                break;
        }
    }

    @Override
    public void denied(RealNameAuthPerTwoActivity target, int requestCode) {
    }

    @Override
    public void rationale(RealNameAuthPerTwoActivity target, int requestCode) {
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }
}
