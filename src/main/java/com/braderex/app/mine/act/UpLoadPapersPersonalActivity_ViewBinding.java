/*
 * Binds the four view fields of UpLoadPapersPersonalActivity from a root view and sends submit
 * clicks to onClick through a debouncing listener. unbind clears those fields, detaches the
 * listener and may run only once.
 */
package com.braderex.app.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.kdlibrary.View.NoScrollGridView;

public class UpLoadPapersPersonalActivity_ViewBinding<T extends UpLoadPapersPersonalActivity> implements Unbinder {
  protected T target;

  /**
   * The submit view, kept so unbind can remove its click listener.
   */
  private View view2131691762;

  @UiThread
  public UpLoadPapersPersonalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_upload_papers_title, "field 'tvTitle'", TextView.class);
    target.gvContent = Utils.findRequiredViewAsType(source, R.id.gv_upload_papers, "field 'gvContent'", NoScrollGridView.class);
    target.rlRequire = Utils.findRequiredViewAsType(source, R.id.rl_upload_papers_require, "field 'rlRequire'", RelativeLayout.class);
    View view;
    // Fetched once as a plain View, so the same instance fills tvSubmit and carries the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_upload_papers_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_upload_papers_submit, "field 'tvSubmit'", TextView.class);
    view2131691762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvTitle = null;
    target.gvContent = null;
    target.rlRequire = null;
    target.tvSubmit = null;

    // Removing the listener drops the listener's hold on the activity after unbind.
    view2131691762.setOnClickListener(null);
    view2131691762 = null;

    this.target = null;
  }
}
