/*
 * Binds the splash screen's two ViewStub fields from the activity's view tree and clears them on
 * unbind. The one-argument constructor searches the window's decor view. unbind may run only once;
 * a second call throws IllegalStateException.
 */
package com.braderex.app.boot.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.boot.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;


  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Both stubs are required: the lookup throws if either id is missing or is not a ViewStub, and
    // the quoted field name goes into the error message.
    target.mImageStub = Utils.findRequiredViewAsType(source, R.id.vs_imageview, "field 'mImageStub'", ViewStub.class);
    target.mViewpagerStub = Utils.findRequiredViewAsType(source, R.id.vs_viewpage, "field 'mViewpagerStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageStub = null;
    target.mViewpagerStub = null;
  }
}
