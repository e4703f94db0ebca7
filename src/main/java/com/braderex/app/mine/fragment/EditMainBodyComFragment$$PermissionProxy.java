/*
 * Routes permission results for an EditMainBodyComFragment: request code 100 calls onClickResult
 * when granted and onCameraDenied when denied, and other codes do nothing.
 */
package com.braderex.app.mine.fragment;

import com.zhy.m.permission.PermissionProxy;

public class EditMainBodyComFragment$$PermissionProxy implements PermissionProxy<EditMainBodyComFragment> {
    @Override
    public void grant(EditMainBodyComFragment source,int requestCode) {
        switch(requestCode) {
            case 100: {
                source.onClickResult();
                break;
            }
        }
    }

    @Override
    public void denied(EditMainBodyComFragment source,int requestCode) {
        switch(requestCode) {
            case 100: {
                source.onCameraDenied();
                break;
            }
        }
    }

    /**
     * Never reached for a rationale, since needShowRationale below returns false for every code.
     */
    @Override
    public void rationale(EditMainBodyComFragment source,int requestCode) {

    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }
}
