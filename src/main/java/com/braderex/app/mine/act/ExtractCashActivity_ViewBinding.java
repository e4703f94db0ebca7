/*
 * Binds ExtractCashActivity's annotated views, found inside a source view, to its fields, and
 * routes clicks on three views to its onClick method. The constructor does all lookups and
 * listener setup at once. The three clicked views are kept so that unbind can detach their
 * listeners before it drops every reference.
 */
package com.braderex.app.mine.act;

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

public class ExtractCashActivity_ViewBinding<T extends ExtractCashActivity> implements Unbinder {
  /**
   * Cleared by unbind; while it is null, the bindings count as cleared.
   */
  protected T target;

  /**
   * The click views are held only so that unbind can remove their listeners.
   */
  private View view2131690705;

  private View view2131690707;

  private View view2131690699;

  @UiThread
  public ExtractCashActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from the layout or the view has another
    // type.
    target.ivCardIcon = Utils.findRequiredViewAsType(source, R.id.iv_extract_cash_icon, "field 'ivCardIcon'", ImageView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_extract_cash_name, "field 'tvCardName'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_extract_cash_number, "field 'tvCardNumber'", TextView.class);
    target.etExtractCashNum = Utils.findRequiredViewAsType(source, R.id.et_extract_cash_num, "field 'etExtractCashNum'", EditText.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_extract_cash_balance, "field 'tvBalance'", TextView.class);
    // Looked up once as a plain View because it is needed both as a field and as a click source;
    // castView then checks its type for the field.
    view = Utils.findRequiredView(source, R.id.tv_extract_cash_all, "field 'tvExtractCashAll' and method 'onClick'");
    target.tvExtractCashAll = Utils.castView(view, R.id.tv_extract_cash_all, "field 'tvExtractCashAll'", TextView.class);
    view2131690705 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding the click to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_extract_cash_submit, "field 'tvExtractCashSubmit' and method 'onClick'");
    target.tvExtractCashSubmit = Utils.castView(view, R.id.tv_extract_cash_submit, "field 'tvExtractCashSubmit'", TextView.class);
    view2131690707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The card row gets only a click listener and no field.
    view = Utils.findRequiredView(source, R.id.rl_extract_cash_card, "method 'onClick'");
    view2131690699 = view;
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
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCardIcon = null;
    target.tvCardName = null;
    target.tvCardNumber = null;
    target.etExtractCashNum = null;
    target.tvBalance = null;
    target.tvExtractCashAll = null;
    target.tvExtractCashSubmit = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    view2131690705.setOnClickListener(null);
    view2131690705 = null;
    view2131690707.setOnClickListener(null);
    view2131690707 = null;
    view2131690699.setOnClickListener(null);
    view2131690699 = null;

    this.target = null;
  }
}
