/*
 * Binds MainActivity's navigation grid and publish icon from source, and also resolves two colours
 * against the source context's theme into int fields. unbind() nulls the two views and the target,
 * and throws if called twice.
 */
package com.braderex.app.home.act;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.app.home.view.DispatchSGridView;

/**
 * The generic bound lets this binding serve MainActivity or any subclass of it.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mMainGridviewNav = Utils.findRequiredViewAsType(source, R.id.main_gridview_nav, "field 'mMainGridviewNav'", DispatchSGridView.class);
    target.ivPublish = Utils.findRequiredViewAsType(source, R.id.iv_publish, "field 'ivPublish'", ImageView.class);
    // Colours are read through the view's own context, so that context's theme applies.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // Utils.getColor yields a plain int read once here; later theme changes do not reach it.
    target.mBlackColor = Utils.getColor(res, theme, R.color.black);
    target.mOrangeColor = Utils.getColor(res, theme, R.color.orange_shallow);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the view fields are nulled; the colour ints stay set because they hold no view
    // reference.
    target.mMainGridviewNav = null;
    target.ivPublish = null;

    this.target = null;
  }
}
