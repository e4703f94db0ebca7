/*
 * Connects PublishMoodActivity's annotated fields and its onClick method to the inflated layout.
 * The constructor finds each required view by id, casts it into the matching activity field, and
 * gives seven clickable views a debouncing listener that forwards to target.onClick. It keeps
 * those seven views so that unbind can detach them. unbind reverses the whole setup: it nulls the
 * activity's fields, removes the listeners and drops the target, so a second call throws.
 */
package com.braderex.app.community.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.app.content.view.Emoji.EmojiGridView;
import com.braderex.kdlibrary.View.NoScrollGridView;

public class PublishMoodActivity_ViewBinding<T extends PublishMoodActivity> implements Unbinder {
  /**
   * The activity being bound. unbind nulls it and checks it to catch a repeated call.
   */
  protected T target;

  /**
   * These references are kept only so unbind can clear their click listeners. The four views bound
   * without listeners are not stored.
   */
  private View tvMoodTitlebarBackView;

  private View tvMoodTitleCancelView;

  private View tvMoodTitlebarRightView;

  private View ivMoodPublishFaceView;

  private View ivMoodPublishCameraView;

  private View ivMoodPublishPictureView;

  private View etMoodPublishContentView;

  @UiThread
  public PublishMoodActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_mood_titlebar_back, "field 'tvMoodTitlebarBack' and method 'onClick'");
    target.tvMoodTitlebarBack = Utils.castView(view, R.id.tv_mood_titlebar_back, "field 'tvMoodTitlebarBack'", ImageView.class);
    tvMoodTitlebarBackView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a fast double
    // tap on publish cannot start checkSubmit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mood_title_cancel, "field 'tvMoodTitleCancel' and method 'onClick'");
    target.tvMoodTitleCancel = Utils.castView(view, R.id.tv_mood_title_cancel, "field 'tvMoodTitleCancel'", TextView.class);
    tvMoodTitleCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title has no click handler, so it is found and cast in one step and no view reference is
    // kept.
    target.tvMoodTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_mood_titlebar_title, "field 'tvMoodTitlebarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mood_titlebar_right, "field 'tvMoodTitlebarRight' and method 'onClick'");
    target.tvMoodTitlebarRight = Utils.castView(view, R.id.tv_mood_titlebar_right, "field 'tvMoodTitlebarRight'", TextView.class);
    tvMoodTitlebarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The gray publish label is bound without a listener, unlike the active label above, so
    // tapping it does nothing.
    target.tvMoodTitlebarRightGray = Utils.findRequiredViewAsType(source, R.id.tv_mood_titlebar_right_gray, "field 'tvMoodTitlebarRightGray'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_mood_publish_face, "field 'ivMoodPublishFace' and method 'onClick'");
    target.ivMoodPublishFace = Utils.castView(view, R.id.iv_mood_publish_face, "field 'ivMoodPublishFace'", ImageView.class);
    ivMoodPublishFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mood_publish_camera, "field 'ivMoodPublishCamera' and method 'onClick'");
    target.ivMoodPublishCamera = Utils.castView(view, R.id.iv_mood_publish_camera, "field 'ivMoodPublishCamera'", ImageView.class);
    ivMoodPublishCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mood_publish_picture, "field 'ivMoodPublishPicture' and method 'onClick'");
    target.ivMoodPublishPicture = Utils.castView(view, R.id.iv_mood_publish_picture, "field 'ivMoodPublishPicture'", ImageView.class);
    ivMoodPublishPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_mood_publish_content, "field 'etMoodPublishContent' and method 'onClick'");
    target.etMoodPublishContent = Utils.castView(view, R.id.et_mood_publish_content, "field 'etMoodPublishContent'", EditText.class);
    etMoodPublishContentView = view;
    // Taps on the text box also go to onClick, which uses them to show the keyboard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both grids are bound without click handlers here, because the activity sets the emoji grid's
    // item clicks itself and the picker helper drives the photo grid.
    target.gvMoodPublishImgs = Utils.findRequiredViewAsType(source, R.id.gv_mood_publish_imgs, "field 'gvMoodPublishImgs'", NoScrollGridView.class);
    target.faceGv = Utils.findRequiredViewAsType(source, R.id.face_gv, "field 'faceGv'", EmojiGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of touching views that were
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity's views be collected after unbinding.
    target.tvMoodTitlebarBack = null;
    target.tvMoodTitleCancel = null;
    target.tvMoodTitlebarTitle = null;
    target.tvMoodTitlebarRight = null;
    target.tvMoodTitlebarRightGray = null;
    target.ivMoodPublishFace = null;
    target.ivMoodPublishCamera = null;
    target.ivMoodPublishPicture = null;
    target.etMoodPublishContent = null;
    target.gvMoodPublishImgs = null;
    target.faceGv = null;

    // Removing each listener breaks the link from the view back to the target that the anonymous
    // listeners hold.
    tvMoodTitlebarBackView.setOnClickListener(null);
    tvMoodTitlebarBackView = null;
    tvMoodTitleCancelView.setOnClickListener(null);
    tvMoodTitleCancelView = null;
    tvMoodTitlebarRightView.setOnClickListener(null);
    tvMoodTitlebarRightView = null;
    ivMoodPublishFaceView.setOnClickListener(null);
    ivMoodPublishFaceView = null;
    ivMoodPublishCameraView.setOnClickListener(null);
    ivMoodPublishCameraView = null;
    ivMoodPublishPictureView.setOnClickListener(null);
    ivMoodPublishPictureView = null;
    etMoodPublishContentView.setOnClickListener(null);
    etMoodPublishContentView = null;

    this.target = null;
  }
}
