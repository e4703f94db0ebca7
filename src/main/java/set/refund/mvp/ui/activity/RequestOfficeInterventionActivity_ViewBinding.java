/*
 * Binds the activity's layout views to its ButterKnife fields and wires the submit button. The
 * one-argument constructor binds against the window's decor view. The two-argument constructor
 * looks up each required view by ID and fails if a view is missing or has the wrong type. It
 * routes submit clicks to onViewClicked through a debouncing listener. unbind clears every bound
 * field and the click listener, and it may run only once.
 */
package set.refund.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.common.ui.widget.CommonTitleBar;

import set.view.ClearableEditText;

public class RequestOfficeInterventionActivity_ViewBinding implements Unbinder {
  private RequestOfficeInterventionActivity target;

  /**
   * Kept so that unbind can detach the submit click listener.
   */
  private View submitView;

  @UiThread
  public RequestOfficeInterventionActivity_ViewBinding(RequestOfficeInterventionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequestOfficeInterventionActivity_ViewBinding(final RequestOfficeInterventionActivity target,
                                                       View source) {
    this.target = target;

    View view;
    target.ctbBack = Utils.findRequiredViewAsType(source, R.id.ctb_back, "field 'ctbBack'", CommonTitleBar.class);
    target.etRefundNumber = Utils.findRequiredViewAsType(source, R.id.et_refund_number, "field 'etRefundNumber'", ClearableEditText.class);
    target.rlExpress = Utils.findRequiredViewAsType(source, R.id.rl_express, "field 'rlExpress'", RelativeLayout.class);
    target.tvRequestDesc = Utils.findRequiredViewAsType(source, R.id.tv_request_desc, "field 'tvRequestDesc'", TextView.class);
    target.etRefundDesc = Utils.findRequiredViewAsType(source, R.id.et_refund_desc, "field 'etRefundDesc'", ClearableEditText.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    // The error text names both the field and the method that depend on this view.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestOfficeInterventionActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbBack = null;
    target.etRefundNumber = null;
    target.rlExpress = null;
    target.tvRequestDesc = null;
    target.etRefundDesc = null;
    target.rvPic = null;
    target.tvSubmit = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
