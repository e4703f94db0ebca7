/*
 * Routes permission results for request code 100 to PersonalInfoActivity: a grant calls
 * onClickResult and a denial calls onCameraDenied. Other codes are ignored, and a rationale is
 * never requested.
 */
package com.braderex.app.mine.act;

import com.zhy.m.permission.PermissionProxy;

public class PersonalInfoActivity$$PermissionProxy implements PermissionProxy<PersonalInfoActivity> {

  @Override
  public void grant(PersonalInfoActivity source, int requestCode) {
    switch (requestCode) {
      case 100:
        source.onClickResult();
        break;
      default:
    }
  }

  @Override
  public void denied(PersonalInfoActivity source, int requestCode) {
    switch (requestCode) {
      case 100:
        source.onCameraDenied();
        break;
      default:
    }
  }

  @Override
  public void rationale(PersonalInfoActivity source, int requestCode) {
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    return false;
  }
}
