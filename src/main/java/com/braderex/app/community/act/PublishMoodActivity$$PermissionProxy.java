/*
 * Routes permission outcomes for PublishMoodActivity. Request code 100 calls onClickResult when
 * granted and onCameraDenied when denied. Other codes are ignored, rationale does nothing, and
 * needShowRationale always returns false.
 */
package com.braderex.app.community.act;

import com.zhy.m.permission.PermissionProxy;

public class PublishMoodActivity$$PermissionProxy implements PermissionProxy<PublishMoodActivity>
{
  @Override
  public void grant(PublishMoodActivity source, int requestCode) {
    switch (requestCode){
      case 100:
        source.onClickResult();
        break;
      default:
        break;
      }
    }

  @Override
  public void denied(PublishMoodActivity source, int requestCode) {
    switch (requestCode){
      case 100:
        source.onCameraDenied();
        break;
      default:
        break;
      }
    }

  @Override
  public void rationale(PublishMoodActivity source, int requestCode) {
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    return false;
    }
  }
