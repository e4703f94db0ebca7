/*
 * Binds PostActivity's views from a root view: each required view is found by id and cast to its
 * field type. Seven views (theme, type, face, camera, picture, submit and cancel) get a debouncing
 * click listener that forwards to PostActivity.onClick. These clickable views are kept in fields
 * so that unbind can detach their listeners. unbind clears every bound field and listener and then
 * drops the target, so a second unbind throws IllegalStateException.
 */
package com.braderex.app.community.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import set.view.ContainsEmojiEditText;
import com.braderex.app.content.view.Emoji.EmojiGridView;
import com.braderex.kdlibrary.View.NoScrollGridView;

public class PostActivity_ViewBinding<T extends PostActivity> implements Unbinder {
  /**
   * Set to null by unbind, and used there as the marker that bindings were already cleared.
   */
  protected T target;

  /**
   * Each of these fields keeps one clickable view, so unbind can remove its listener.
   */
  private View view2131691123;

  private View view2131691124;

  private View view2131691129;

  private View view2131691130;

  private View view2131691131;

  private View view2131691122;

  private View view2131691121;

  @UiThread
  public PostActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_post_theme, "field 'tvTheme' and method 'onClick'");
    target.tvTheme = Utils.castView(view, R.id.tv_post_theme, "field 'tvTheme'", TextView.class);
    view2131691123 = view;
    // ButterKnife's debouncing listener drops a repeated click that arrives before the earlier one
    // has been handled; the same filtering applies to every bound clickable view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_post_type, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tv_post_type, "field 'tvType'", TextView.class);
    view2131691124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The title, content, image grid and emoji grid have no click handler here, so they are looked
    // up and cast in one call.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_post_msg_title, "field 'etTitle'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_post_msg_face, "field 'ivFace' and method 'onClick'");
    target.ivFace = Utils.castView(view, R.id.iv_post_msg_face, "field 'ivFace'", ImageView.class);
    view2131691129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_post_msg_camera, "field 'ivCamera' and method 'onClick'");
    target.ivCamera = Utils.castView(view, R.id.iv_post_msg_camera, "field 'ivCamera'", ImageView.class);
    view2131691130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_post_msg_picture, "field 'ivPicture' and method 'onClick'");
    target.ivPicture = Utils.castView(view, R.id.iv_post_msg_picture, "field 'ivPicture'", ImageView.class);
    view2131691131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_post_content, "field 'etContent'", ContainsEmojiEditText.class);
    target.gvPostImgs = Utils.findRequiredViewAsType(source, R.id.gv_post_imgs, "field 'gvPostImgs'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_post_msg_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_post_msg_submit, "field 'tvSubmit'", TextView.class);
    view2131691122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.gvFace = Utils.findRequiredViewAsType(source, R.id.gv_post_msg_face, "field 'gvFace'", EmojiGridView.class);
    // The cancel view gets only a click listener and no field, yet it is still kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_post_msg_cancel, "method 'onClick'");
    view2131691121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of running on null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTheme = null;
    target.tvType = null;
    target.etTitle = null;
    target.ivFace = null;
    target.ivCamera = null;
    target.ivPicture = null;
    target.etContent = null;
    target.gvPostImgs = null;
    target.tvSubmit = null;
    target.gvFace = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbind.
    view2131691123.setOnClickListener(null);
    view2131691123 = null;
    view2131691124.setOnClickListener(null);
    view2131691124 = null;
    view2131691129.setOnClickListener(null);
    view2131691129 = null;
    view2131691130.setOnClickListener(null);
    view2131691130 = null;
    view2131691131.setOnClickListener(null);
    view2131691131 = null;
    view2131691122.setOnClickListener(null);
    view2131691122 = null;
    view2131691121.setOnClickListener(null);
    view2131691121 = null;

    this.target = null;
  }
}
