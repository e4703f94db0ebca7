/*
 * Wires AccountRechargeActivity's annotated fields to views found under the source view, routes
 * clicks on the card row and the next button to target.onClick, and undoes all of it in unbind.
 * Each lookup is required, so a missing id or a wrong view type fails during construction with the
 * field name in the message. The two clickable views are kept in fields so unbind can remove their
 * listeners.
 */
package com.braderex.app.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;

public class AccountRechargeActivity_ViewBinding<T extends AccountRechargeActivity> implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the bindings as cleared.
   */
  protected T target;

  /**
   * Card-row view, kept so unbind can detach its click listener.
   */
  private View view2131690512;

  /**
   * Next-button view, kept for the same reason.
   */
  private View view2131690519;

  @UiThread
  public AccountRechargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivCardIcon = Utils.findRequiredViewAsType(source, R.id.iv_account_recharge_icon, "field 'ivCardIcon'", ImageView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_account_recharge_name, "field 'tvCardName'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_account_recharge_number, "field 'tvCardNumber'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_account_recharge_amount, "field 'etAmount'", EditText.class);
    target.ivAccountRechargeRight = Utils.findRequiredViewAsType(source, R.id.iv_account_recharge_right, "field 'ivAccountRechargeRight'", ImageView.class);
    // One lookup serves both the field and the listener, so the description names both.
    view = Utils.findRequiredView(source, R.id.rl_account_recharge_card, "field 'rlAccountRechargeCard' and method 'onClick'");
    target.rlAccountRechargeCard = Utils.castView(view, R.id.rl_account_recharge_card, "field 'rlAccountRechargeCard'", RelativeLayout.class);
    view2131690512 = view;
    // The debouncing listener suppresses rapid repeat clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the activity's onClick can switch on its id.
        target.onClick(p0);
      }
    });
    target.tvAccountRechargeAmount = Utils.findRequiredViewAsType(source, R.id.tv_account_recharge_amount, "field 'tvAccountRechargeAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_account_recharge_next, "field 'tvAccountRechargeNext' and method 'onClick'");
    target.tvAccountRechargeNext = Utils.castView(view, R.id.tv_account_recharge_next, "field 'tvAccountRechargeNext'", TextView.class);
    view2131690519 = view;
    // Same routing for the next button, and onClick tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every bound field so the activity no longer references the views.
    target.ivCardIcon = null;
    target.tvCardName = null;
    target.tvCardNumber = null;
    target.etAmount = null;
    target.ivAccountRechargeRight = null;
    target.rlAccountRechargeCard = null;
    target.tvAccountRechargeAmount = null;
    target.tvAccountRechargeNext = null;

    // Listeners are removed before the view references are dropped, because each anonymous
    // listener captures target and would otherwise keep it reachable through the view.
    view2131690512.setOnClickListener(null);
    view2131690512 = null;
    view2131690519.setOnClickListener(null);
    view2131690519 = null;

    this.target = null;
  }
}
