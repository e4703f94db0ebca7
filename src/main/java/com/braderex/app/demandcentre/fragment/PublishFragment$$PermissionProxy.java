/*
 * Routes permission results for PublishFragment: request code 100 calls onClickResult when granted
 * and onCameraDenied when denied. Other codes are ignored, and needShowRationale returns false for
 * every code.
 */
package com.braderex.app.demandcentre.fragment;

import com.zhy.m.permission.PermissionProxy;

public class PublishFragment$$PermissionProxy implements PermissionProxy<PublishFragment> {
    @Override
    public void grant(PublishFragment source, int requestCode) {
        switch (requestCode) {
        case 100:
            source.onClickResult();
            break;
        default:
            break;
        }
    }

    @Override
    public void denied(PublishFragment source, int requestCode) {
        switch (requestCode) {
        case 100:
            source.onCameraDenied();
            break;
        default:
            break;
        }
    }

    /**
     * Empty, so a rationale callback does nothing here.
     */
    @Override
    public void rationale(PublishFragment source, int requestCode) {

    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }
}
