/*
 * Routes runtime-permission outcomes for request code 100 to ShopPublishActivity: a grant calls
 * onClickResult and a denial calls onCameraDenied. Other codes are ignored. No rationale is ever
 * shown, since needShowRationale returns false and rationale does nothing.
 */
package com.braderex.app.mine.act;

import com.zhy.m.permission.PermissionProxy;

public class ShopPublishActivity$$PermissionProxy implements PermissionProxy<ShopPublishActivity> {
    @Override
    public void grant(ShopPublishActivity source, int requestCode) {
        switch (requestCode){
            case 100:
                source.onClickResult();
                break;
            default:
                break;
        }
    }

    @Override
    public void denied(ShopPublishActivity source, int requestCode) {
        switch (requestCode){
            case 100:
                source.onCameraDenied();
                break;
            default:
                break;
        }
    }

    @Override
    public void rationale(ShopPublishActivity source, int requestCode) {

    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }
}
