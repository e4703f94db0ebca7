/*
 * Routes permission results for request code 100 to the fragment: a grant calls onClickResult and
 * a denial calls onCameraDenied. Any other request code does nothing. rationale has an empty body
 * and needShowRationale returns false for every code, so this class adds no rationale step of its
 * own.
 */
package com.braderex.app.servicemall.fragment;

import com.zhy.m.permission.PermissionProxy;

public class AddedValueTaxFragment$$PermissionProxy implements PermissionProxy<AddedValueTaxFragment> {


    @Override
    public void grant(AddedValueTaxFragment source, int requestCode) {
        switch (requestCode) {
            case 100:
                source.onClickResult();
                break;
            default:
                break;
        }
    }

    @Override
    public void denied(AddedValueTaxFragment source, int requestCode) {
        switch (requestCode) {
            case 100:
                source.onCameraDenied();
                break;
            default:
                break;

        }
    }

    @Override
    public void rationale(AddedValueTaxFragment source, int requestCode) {
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }
}
