/*
 * Routes permission results to UpLoadPapersActivity by request code. For 100, a grant calls
 * onClickResult and a denial calls onCameraDenied. Other codes are ignored, rationale does
 * nothing, and needShowRationale always reports false.
 */
package com.braderex.app.mine.act;

import com.zhy.m.permission.PermissionProxy;

public class UpLoadPapersActivity$$PermissionProxy implements PermissionProxy<UpLoadPapersActivity> {

    @Override
    public void grant(UpLoadPapersActivity source, int requestCode) {
        switch (requestCode) {
            case 100:
                source.onClickResult();
                break;
        }
    }

    @Override
    public void denied(UpLoadPapersActivity source, int requestCode) {
        switch (requestCode) {
            case 100:
                source.onCameraDenied();
                break;
        }
    }

    @Override
    public void rationale(UpLoadPapersActivity source, int requestCode) {

    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }

}
