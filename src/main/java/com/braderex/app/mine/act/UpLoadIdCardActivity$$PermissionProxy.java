/*
 * Routes permission results to UpLoadIdCardActivity. A grant for request code 100 calls its
 * onClickResult. Denials, rationale callbacks and any other code do nothing, and needShowRationale
 * always returns false.
 */
package com.braderex.app.mine.act;

import com.zhy.m.permission.PermissionProxy;

public class UpLoadIdCardActivity$$PermissionProxy implements PermissionProxy<UpLoadIdCardActivity> {

    @Override
    public void grant(UpLoadIdCardActivity source, int requestCode) {
        switch (requestCode) {
            case 100:
                source.onClickResult();
                break;
        }
    }

    @Override
    public void denied(UpLoadIdCardActivity source, int requestCode) {

    }

    @Override
    public void rationale(UpLoadIdCardActivity source, int requestCode) {

    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }

}
