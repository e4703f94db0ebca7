/*
 * Routes permission results for RealNameAuthComFragment by request code. Code 100 calls
 * onClickResult when granted and onCameraDenied when denied, and any other code is ignored.
 */
package com.braderex.app.mine.fragment;

import com.zhy.m.permission.PermissionProxy;

public class RealNameAuthComFragment$$PermissionProxy implements PermissionProxy<RealNameAuthComFragment> {


    @Override
    public void grant(RealNameAuthComFragment source, int requestCode) {
        switch (requestCode){
            case 100:
                source.onClickResult();
                break;
            default:
                break;
        }
    }

    @Override
    public void denied(RealNameAuthComFragment source, int requestCode) {
        switch (requestCode) {
            case 100:
                source.onCameraDenied();
                break;
            default:
                break;
        }
    }

    @Override
    public void rationale(RealNameAuthComFragment source, int requestCode) {

    }

    /**
     * Returning false means no rationale is ever asked for, so rationale does nothing.
     */
    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }
}
