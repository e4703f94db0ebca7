/*
 * Routes permission results to MapTwoFragment: when request code 1 is granted it calls
 * requestSdcardSuccess on the fragment, while denial and rationale do nothing and no rationale is
 * ever requested.
 */
package com.braderex.app.home.fragment;

import com.zhy.m.permission.PermissionProxy;

public class MapTwoFragment$$PermissionProxy implements PermissionProxy<MapTwoFragment> {

    @Override
    public void grant(MapTwoFragment source, int requestCode) {
        switch (requestCode){
            case 1:
                source.requestSdcardSuccess();//地图权限回调
                break;
        }
    }

    @Override
    public void denied(MapTwoFragment source, int requestCode){

    }

    @Override
    public void rationale(MapTwoFragment source, int requestCode) {
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }
}
