/*
 * Routes permission results for CityListActivity: a grant for request code 0 calls
 * requestSdcardSuccess, other codes are ignored, the denial and rationale callbacks do nothing,
 * and a rationale is never requested.
 */
package com.braderex.app.map.act;

import com.zhy.m.permission.PermissionProxy;

/**
 * PermissionsCreator CityListActivity
 */

public class CityListActivity$$PermissionProxy implements PermissionProxy<CityListActivity> {


    @Override
    public void grant(CityListActivity source, int requestCode) {
        switch (requestCode) {
            case 0:
                source.requestSdcardSuccess();
                break;
        }
    }

    @Override
    public void denied(CityListActivity source, int requestCode) {

    }

    @Override
    public void rationale(CityListActivity source, int requestCode) {

    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }

}
