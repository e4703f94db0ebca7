/*
 * Binds the extract-cash detail screen's views into an ExtractCashDetailActivity. The constructor
 * looks up each required view by id under source, casts it and stores it in the target's fields.
 * It also wires the notes text view to the activity's onClick. unbind reverses this by clearing
 * every field and the listener, and it can run only once per binding.
 */
package com.braderex.app.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ExtractCashDetailActivity_ViewBinding<T extends ExtractCashDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the notes view so that unbind can still detach its click listener after the target's
   * field has been cleared.
   */
  private View view2131690715;

  @UiThread
  public ExtractCashDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_extract_cash_detail_icon, "field 'ivIcon'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_extract_cash_detail_status, "field 'tvStatus'", TextView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_extract_cash_detail_card_name, "field 'tvCardName'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_extract_cash_detail_amount, "field 'tvAmount'", TextView.class);
    // The notes view is fetched once and serves both as a field and as a click source;
    // findRequiredView throws with the quoted description if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.tv_extract_cash_detail_notes, "field 'tvExtractCashDetailNotes' and method 'onClick'");
    target.tvExtractCashDetailNotes = Utils.castView(view, R.id.tv_extract_cash_detail_notes, "field 'tvExtractCashDetailNotes'", TextView.class);
    view2131690715 = view;
    // Butter Knife's debouncing listener collapses rapid repeat taps into a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvExtractCashDetailType = Utils.findRequiredViewAsType(source, R.id.tv_extract_cash_detail_type, "field 'tvExtractCashDetailType'", TextView.class);
    target.extractCashLl = Utils.findRequiredViewAsType(source, R.id.extract_cash_ll, "field 'extractCashLl'", PercentLinearLayout.class);
    target.llExtractCashDetailType = Utils.findRequiredViewAsType(source, R.id.ll_extract_cash_detail_type, "field 'llExtractCashDetailType'", PercentLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching the
    // listener view again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvStatus = null;
    target.tvCardName = null;
    target.tvAmount = null;
    target.tvExtractCashDetailNotes = null;
    target.tvExtractCashDetailType = null;
    target.extractCashLl = null;
    target.llExtractCashDetailType = null;

    view2131690715.setOnClickListener(null);
    view2131690715 = null;

    this.target = null;
  }
}
