/*
 * Dispatches permission results for request code 100 to RealNameAuthPerActivity: a grant calls
 * onClickResult, a denial calls onCameraDenied, and any other code does nothing. needShowRationale
 * always returns false and rationale has an empty body.
 */
package com.braderex.app.membercentre.act;

import com.zhy.m.permission.PermissionProxy;

public class RealNameAuthPerActivity$$PermissionProxy implements PermissionProxy<RealNameAuthPerActivity> {
    @Override
    public void grant(RealNameAuthPerActivity source, int requestCode) {
        switch (requestCode){
            case 100:source.onClickResult();break;
        }
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }

    @Override
    public void denied(RealNameAuthPerActivity source, int requestCode) {
        switch (requestCode){
            case 100:source.onCameraDenied();break;
        }
    }

    @Override
    public void rationale(RealNameAuthPerActivity source, int requestCode) {
    }
}
