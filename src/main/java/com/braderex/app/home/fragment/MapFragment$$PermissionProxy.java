/*
 * Routes permission results for MapFragment by request code. A grant for code 1 calls
 * requestSdcardSuccess. Denial, rationale and the rationale check have no cases, so they do
 * nothing and needShowRationale always returns false.
 */
package com.braderex.app.home.fragment;

import com.zhy.m.permission.PermissionProxy;

public class MapFragment$$PermissionProxy implements PermissionProxy<MapFragment> {

    @Override
    public void grant(MapFragment source, int requestCode) {
        switch(requestCode) {
        case 1:
            source.requestSdcardSuccess();
            break;
        }
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        switch(requestCode) {
        }
        return false;
    }

    @Override
    public void denied(MapFragment source, int requestCode) {
        switch(requestCode) {
        }
    }

    @Override
    public void rationale(MapFragment source, int requestCode) {
        switch(requestCode) {
        }
    }
}
