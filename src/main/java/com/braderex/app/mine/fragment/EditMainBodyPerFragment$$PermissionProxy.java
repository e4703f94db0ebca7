/*
 * Routes permission results to EditMainBodyPerFragment: for request code 100, a grant calls
 * onClickResult and a denial calls onCameraDenied. Other codes are ignored, and needShowRationale
 * returns false for every code.
 */
package com.braderex.app.mine.fragment;

import com.zhy.m.permission.PermissionProxy;

public class EditMainBodyPerFragment$$PermissionProxy implements PermissionProxy<EditMainBodyPerFragment> {
  @Override
  public void grant(EditMainBodyPerFragment source, int requestCode) {
    switch (requestCode) {
      case 100:
        source.onClickResult();
        break;
      default:
        break;
    }
  }

  @Override
  public void denied(EditMainBodyPerFragment source, int requestCode) {
    switch (requestCode) {
      case 100:
        source.onCameraDenied();
        break;
      default:
        break;
    }
  }

  @Override
  public void rationale(EditMainBodyPerFragment source, int requestCode) {
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    return false;
  }
}
