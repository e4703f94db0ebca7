/*
 * Routes permission results for UpLoadPapersPersonalActivity by request code. A grant of code
 * 0x0064 (100) calls onClickResult, a denial calls onCameraDenied, and any other code does
 * nothing.
 */
package com.braderex.app.mine.act;

import com.zhy.m.permission.PermissionProxy;

public class UpLoadPapersPersonalActivity$$PermissionProxy implements PermissionProxy<UpLoadPapersPersonalActivity> {
  @Override
  public void grant(UpLoadPapersPersonalActivity source, int requestCode) {
    switch (requestCode) {
      case 0x0064:
        source.onClickResult();
        break;
      default:
    }
  }

  @Override
  public void denied(UpLoadPapersPersonalActivity source, int requestCode) {
    switch (requestCode) {
      case 0x0064:
        source.onCameraDenied();
        break;
      default:
    }
  }

  @Override
  public void rationale(UpLoadPapersPersonalActivity source, int requestCode) {

  }

  /**
   * Returns false for every request code.
   */
  @Override
  public boolean needShowRationale(int requestCode) {
    return false;
  }
}
