/*
 * Routes permission results for PostActivity by request code: code 100 calls onClickResult when
 * granted and onCameraDenied when denied, any other code is ignored, and no rationale step ever
 * runs because needShowRationale returns false.
 */
package com.braderex.app.community.act;

import com.zhy.m.permission.PermissionProxy;

public class PostActivity$$PermissionProxy implements PermissionProxy<PostActivity> {

  @Override
  public void grant(PostActivity source, int requestCode) {
    switch (requestCode) {
      case 100:
        source.onClickResult();
        break;
      default:
        break;
    }
  }

  @Override
  public void denied(PostActivity source, int requestCode) {
    switch (requestCode) {
      case 100:
        source.onCameraDenied();
        break;
      default:
        break;
    }
  }

  @Override
  public void rationale(PostActivity source, int requestCode) {
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    return false;
  }
}
