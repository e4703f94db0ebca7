/*
 * Connects MoodTransmitActivity to its layout. The constructor finds sixteen views by id and
 * assigns each to the matching field of the target. It also attaches debouncing click listeners to
 * the cancel text and the right title-bar text, and both listeners call the target's onClick. The
 * two clickable views are also held privately so that unbind can remove their listeners. unbind
 * clears all sixteen fields, detaches both listeners and releases the target; it may be called
 * only once.
 */
package com.braderex.app.community.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.app.view.SquareImageView;
import com.zhy.android.percent.support.PercentLinearLayout;

public class MoodTransmitActivity_ViewBinding<T extends MoodTransmitActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the cancel view bound in the constructor so unbind can detach its listener; the next
   * field does the same for the right title-bar text.
   */
  private View view2131693224;

  private View view2131693227;

  @UiThread
  public MoodTransmitActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvMoodTitlebarBack = Utils.findRequiredViewAsType(source, R.id.tv_mood_titlebar_back, "field 'tvMoodTitlebarBack'", ImageView.class);
    // findRequiredView throws when the id is missing, and castView then checks the type; the
    // message names both the field and the method, so a failure points at either binding.
    view = Utils.findRequiredView(source, R.id.tv_mood_title_cancel, "field 'tvMoodTitleCancel' and method 'onClick'");
    target.tvMoodTitleCancel = Utils.castView(view, R.id.tv_mood_title_cancel, "field 'tvMoodTitleCancel'", TextView.class);
    view2131693224 = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks until the current one has
    // been handled and the next frame runs, so a double tap within one frame does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMoodTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_mood_titlebar_title, "field 'tvMoodTitlebarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mood_titlebar_right, "field 'tvMoodTitlebarRight' and method 'onClick'");
    target.tvMoodTitlebarRight = Utils.castView(view, R.id.tv_mood_titlebar_right, "field 'tvMoodTitlebarRight'", TextView.class);
    view2131693227 = view;
    // The publish listener calls the same onClick, which switches on the view id to reach
    // checkSubmit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining twelve views are bound for field access only and get no listeners.
    target.tvMoodTransmitImg = Utils.findRequiredViewAsType(source, R.id.tv_mood_transmit_img, "field 'tvMoodTransmitImg'", SquareImageView.class);
    target.tvMoodTransmitUsername = Utils.findRequiredViewAsType(source, R.id.tv_mood_transmit_username, "field 'tvMoodTransmitUsername'", TextView.class);
    target.tvMoodTransmitContent = Utils.findRequiredViewAsType(source, R.id.tv_mood_transmit_content, "field 'tvMoodTransmitContent'", TextView.class);
    target.etMoodThansmitContent = Utils.findRequiredViewAsType(source, R.id.et_mood_thansmit_content, "field 'etMoodThansmitContent'", EditText.class);
    target.cbMoodTransmitIsComment = Utils.findRequiredViewAsType(source, R.id.cb_mood_transmit_isComment, "field 'cbMoodTransmitIsComment'", CheckBox.class);
    target.moodTransmitArticleLl = Utils.findRequiredViewAsType(source, R.id.ll_mood_transmit_three_pic, "field 'moodTransmitArticleLl'", PercentLinearLayout.class);
    target.moodTransmitArticleImg1 = Utils.findRequiredViewAsType(source, R.id.iv_mood_transmit_one, "field 'moodTransmitArticleImg1'", SquareImageView.class);
    target.moodTransmitArticleImg2 = Utils.findRequiredViewAsType(source, R.id.iv_mood_transmit_two, "field 'moodTransmitArticleImg2'", SquareImageView.class);
    target.moodTransmitArticleImg3 = Utils.findRequiredViewAsType(source, R.id.iv_mood_transmit_three, "field 'moodTransmitArticleImg3'", SquareImageView.class);
    target.llMoodTransmitOnePic = Utils.findRequiredViewAsType(source, R.id.ll_mood_transmit_one_pic, "field 'llMoodTransmitOnePic'", PercentLinearLayout.class);
    target.tvMoodTransmitTitle = Utils.findRequiredViewAsType(source, R.id.tv_mood_transmit_title, "field 'tvMoodTransmitTitle'", TextView.class);
    target.tvMoodTransmitIsdelete = Utils.findRequiredViewAsType(source, R.id.tv_mood_transmit_isdelete, "field 'tvMoodTransmitIsdelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target at its end, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMoodTitlebarBack = null;
    target.tvMoodTitleCancel = null;
    target.tvMoodTitlebarTitle = null;
    target.tvMoodTitlebarRight = null;
    target.tvMoodTransmitImg = null;
    target.tvMoodTransmitUsername = null;
    target.tvMoodTransmitContent = null;
    target.etMoodThansmitContent = null;
    target.cbMoodTransmitIsComment = null;
    target.moodTransmitArticleLl = null;
    target.moodTransmitArticleImg1 = null;
    target.moodTransmitArticleImg2 = null;
    target.moodTransmitArticleImg3 = null;
    target.llMoodTransmitOnePic = null;
    target.tvMoodTransmitTitle = null;
    target.tvMoodTransmitIsdelete = null;

    // Clearing the listeners drops the anonymous classes' references to the target, so the views
    // no longer reach the activity through them.
    view2131693224.setOnClickListener(null);
    view2131693224 = null;
    view2131693227.setOnClickListener(null);
    view2131693227 = null;

    this.target = null;
  }
}
