/*
 * Connects an EvaluateActivity to its inflated layout. The constructor finds the image, the four
 * text labels, the commit button, three rating bars and the comment field by id in source and
 * stores them in the activity's fields. It also routes debounced clicks on the commit button to
 * onClick, passing the clicked view. unbind nulls every field and detaches the listener. It may
 * run only once, because clearing target makes a second call throw IllegalStateException.
 */
package com.braderex.app.store.order.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;

public class EvaluateActivity_ViewBinding<T extends EvaluateActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the commit button so that unbind can detach its listener after the activity's field has
   * been nulled.
   */
  private View view2131690960;

  @UiThread
  public EvaluateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.myorderEvaluateIv = Utils.findRequiredViewAsType(source, R.id.myorder_evaluate_iv, "field 'myorderEvaluateIv'", ImageView.class);
    target.myorderEvaluateTitle = Utils.findRequiredViewAsType(source, R.id.myorder_evaluate_title, "field 'myorderEvaluateTitle'", TextView.class);
    target.myorderEvaluatePrice = Utils.findRequiredViewAsType(source, R.id.myorder_evaluate_price, "field 'myorderEvaluatePrice'", TextView.class);
    target.myorderEvaluateNum = Utils.findRequiredViewAsType(source, R.id.myorder_evaluate_num, "field 'myorderEvaluateNum'", TextView.class);
    target.myorderEvaluateSmall = Utils.findRequiredViewAsType(source, R.id.myorder_evaluate_small, "field 'myorderEvaluateSmall'", TextView.class);
    // findRequiredView throws if the id is missing, and the description names the field and the
    // method in that error.
    view = Utils.findRequiredView(source, R.id.myorder_evaluate_commit, "field 'myorderEvaluateCommit' and method 'onClick'");
    target.myorderEvaluateCommit = Utils.castView(view, R.id.myorder_evaluate_commit, "field 'myorderEvaluateCommit'", Button.class);
    view2131690960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so that the switch in onClick, which works on the view id,
        // matches the commit button.
        target.onClick(p0);
      }
    });
    // The rating bars and comment field are assigned before the constructor returns, so they are
    // set before any click can reach onClick.
    target.ratingBar1 = Utils.findRequiredViewAsType(source, R.id.ratingBar1, "field 'ratingBar1'", RatingBar.class);
    target.ratingBar2 = Utils.findRequiredViewAsType(source, R.id.ratingBar2, "field 'ratingBar2'", RatingBar.class);
    target.ratingBar3 = Utils.findRequiredViewAsType(source, R.id.ratingBar3, "field 'ratingBar3'", RatingBar.class);
    target.myorderEvaluateEditEt = Utils.findRequiredViewAsType(source, R.id.myorder_evaluate_edit_et, "field 'myorderEvaluateEditEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guard against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.myorderEvaluateIv = null;
    target.myorderEvaluateTitle = null;
    target.myorderEvaluatePrice = null;
    target.myorderEvaluateNum = null;
    target.myorderEvaluateSmall = null;
    target.myorderEvaluateCommit = null;
    target.ratingBar1 = null;
    target.ratingBar2 = null;
    target.ratingBar3 = null;
    target.myorderEvaluateEditEt = null;

    // Removes the click listener so that a late tap cannot reach an activity whose view fields are
    // already null.
    view2131690960.setOnClickListener(null);
    view2131690960 = null;

    this.target = null;
  }
}
