/*
 * Binds two ImageViews and two RelativeLayout rows of QuikyPublishActivity, with ids
 * my_products_camera, my_products_picture, quiky_publish_type_rl and quiky_publish_industry_rl. It
 * sends clicks on all four to the activity's onClick(View), so the activity must branch on the
 * view it receives. Each clicked view is stored both on the activity and here. unbind nulls the
 * activity's four fields first and then detaches the four listeners through its own references,
 * finishing by dropping the target.
 */
package com.braderex.app.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;

public class QuikyPublishActivity_ViewBinding<T extends QuikyPublishActivity> implements Unbinder {
  protected T target;

  /**
   * These are separate references to the four clickable views, so unbind can still reach them
   * after the activity fields are set to null.
   */
  private View myProductsCameraView;
  private View myProductsPictureView;
  private View quikyPublishTypeRlView;
  private View quikyPublishIndustryRlView;

  @UiThread
  public QuikyPublishActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The two image views are cast to ImageView. The two rows below are cast to RelativeLayout,
    // and a wrong type in the layout fails at castView.
    view = Utils.findRequiredView(source, R.id.my_products_camera, "field 'myProductsCamera' and method 'onClick'");
    target.myProductsCamera = Utils.castView(view, R.id.my_products_camera, "field 'myProductsCamera'", ImageView.class);
    myProductsCameraView = view;
    // The debouncing listener forwards only the first of several rapid clicks to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_products_picture, "field 'myProductsPicture' and method 'onClick'");
    target.myProductsPicture = Utils.castView(view, R.id.my_products_picture, "field 'myProductsPicture'", ImageView.class);
    myProductsPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // As with the images, the row must be found, cast and stored before its listener is attached.
    // An exception at any step leaves the earlier views already wired.
    view = Utils.findRequiredView(source, R.id.quiky_publish_type_rl, "field 'quikyPublishTypeRl' and method 'onClick'");
    target.quikyPublishTypeRl = Utils.castView(view, R.id.quiky_publish_type_rl, "field 'quikyPublishTypeRl'", RelativeLayout.class);
    quikyPublishTypeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quiky_publish_industry_rl, "field 'quikyPublishIndustryRl' and method 'onClick'");
    target.quikyPublishIndustryRl = Utils.castView(view, R.id.quiky_publish_industry_rl, "field 'quikyPublishIndustryRl'", RelativeLayout.class);
    quikyPublishIndustryRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws when unbind was already called, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myProductsCamera = null;
    target.myProductsPicture = null;
    target.quikyPublishTypeRl = null;
    target.quikyPublishIndustryRl = null;

    // Detaching the listeners releases the anonymous classes that capture target, so the views
    // stop holding the activity.
    myProductsCameraView.setOnClickListener(null);
    myProductsCameraView = null;
    myProductsPictureView.setOnClickListener(null);
    myProductsPictureView = null;
    quikyPublishTypeRlView.setOnClickListener(null);
    quikyPublishTypeRlView = null;
    quikyPublishIndustryRlView.setOnClickListener(null);
    quikyPublishIndustryRlView = null;

    // Clearing target last makes it the marker that the guard above checks on a repeated call.
    this.target = null;
  }
}
