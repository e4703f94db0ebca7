/*
 * Binds EditContentInfoActivity's header title, its emoji-aware content editor, and the cancel and
 * confirm buttons. Both buttons pass the clicked view to onClick(View). unbind nulls the four
 * fields, detaches both listeners through the private copies, and then clears the target, so it
 * can run only once.
 */
package com.braderex.app.membercentre.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import set.view.ContainsEmojiEditText;

/**
 * Binds one EditContentInfoActivity. Construction must happen on the UI thread.
 */
public class EditContentInfoActivity_ViewBinding<T extends EditContentInfoActivity> implements Unbinder {
  protected T target;

  /**
   * view2131700300 holds the cancel button and view2131700301 holds the confirm button, for
   * listener removal in unbind.
   */
  private View view2131700300;

  private View view2131700301;

  @UiThread
  public EditContentInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    // The editor is looked up by id et_mood_thansmit_content, and that view must be a
    // ContainsEmojiEditText or the lookup throws.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_mood_thansmit_content, "field 'etContent'", ContainsEmojiEditText.class);
    // Cancel and confirm share one onClick(View), which must tell them apart by view id. Rapid
    // repeat clicks are dropped.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131700300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131700301 = view;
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
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHeadTitle = null;
    target.etContent = null;
    target.tvCancel = null;
    target.tvConfirm = null;

    // Removing the listeners releases the anonymous instances that capture the activity.
    view2131700300.setOnClickListener(null);
    view2131700300 = null;
    view2131700301.setOnClickListener(null);
    view2131700301 = null;

    this.target = null;
  }
}
