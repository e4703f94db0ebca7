/*
 * Routes permission results for request code 100 to RealNameAuthComActivity: a grant calls
 * onClickResult, a denial calls onCameraDenied, and any other code is ignored.
 */
package com.braderex.app.membercentre.act;

import com.zhy.m.permission.PermissionProxy;

public class RealNameAuthComActivity$$PermissionProxy implements PermissionProxy<RealNameAuthComActivity> {
    @Override
    public void grant(RealNameAuthComActivity source, int requestCode) {
        switch (requestCode) {
            case 100:
                source.onClickResult();
                break;
            default:
                break;
        }
    }

    @Override
    public void denied(RealNameAuthComActivity source, int requestCode) {
        switch (requestCode) {
            case 100:
                source.onCameraDenied();
                break;
            default:
                break;
        }
    }

    @Override
    public void rationale(RealNameAuthComActivity source, int requestCode) {
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        // Returning false for every request code means rationale is never expected to do work,
        // which is why it is empty.
        return false;
    }
}
