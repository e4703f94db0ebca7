/*
 * Routes permission results for InvoiceVatFragment by request code. A grant of code 100 calls
 * onClickResult, a denial of code 100 calls onCameraDenied, and other codes are ignored.
 */
package com.braderex.app.mine.fragment;

import com.zhy.m.permission.PermissionProxy;

public class InvoiceVatFragment$$PermissionProxy implements PermissionProxy<InvoiceVatFragment>{

    @Override
    public void grant(InvoiceVatFragment source, int requestCode) {
        switch (requestCode){
            case 100:
                source.onClickResult();
                break;
        }
    }

    @Override
    public void denied(InvoiceVatFragment source, int requestCode) {
        switch (requestCode){
            case 100:
                source.onCameraDenied();
                break;
        }
    }

    @Override
    public void rationale(InvoiceVatFragment source, int requestCode) {
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        // Returning false for every code means no rationale step is asked for before a request.
        return false;
    }
}
