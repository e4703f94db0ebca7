/*
 * Routes permission results for CommonInvoiceFragment by request code. A grant of code 100 calls
 * onClickResult, which opens the picture picker, and a denial calls onCameraDenied. Other codes
 * are ignored, no rationale callback is defined, and needShowRationale returns false for every
 * code.
 */
package com.braderex.app.servicemall.fragment;

import com.zhy.m.permission.PermissionProxy;

public class CommonInvoiceFragment$$PermissionProxy implements PermissionProxy<CommonInvoiceFragment> {

  @Override
  public void grant(CommonInvoiceFragment source, int requestCode) {
      switch (requestCode) {
        case 100: {
          source.onClickResult();
          break;
        }
      default:
        break;
      }
  }

  @Override
  public void denied(CommonInvoiceFragment source, int requestCode) {
      switch (requestCode) {
        case 100: {
          source.onCameraDenied();
          break;
        }
      default:
        break;
      }
  }

  @Override
  public void rationale(CommonInvoiceFragment source, int requestCode) {
      switch (requestCode) {
      default:
        break;
      }
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    boolean needShowRationale = false;
      switch (requestCode) {
      default:
        break;
      }
      return needShowRationale;
  }
}
