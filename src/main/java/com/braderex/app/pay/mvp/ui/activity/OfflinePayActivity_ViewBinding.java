/*
 * Connects OfflinePayActivity to its layout. The constructor looks up each required view by id,
 * casts it and stores it in the activity's fields, then attaches click listeners that forward to
 * the activity's onViewClicked. The three clickable views are also kept in this object's fields so
 * unbind can detach their listeners later. The constructor must run after the activity's content
 * view is set, because lookups start from the decor view or the given root, and unbind may run
 * only once.
 */
package com.braderex.app.pay.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.pay.R;
import set.view.ClearableEditText;

public class OfflinePayActivity_ViewBinding implements Unbinder {
  private OfflinePayActivity target;

  private View remittanceTimeView;

  private View proofView;

  private View offlinePayView;

  @UiThread
  public OfflinePayActivity_ViewBinding(OfflinePayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflinePayActivity_ViewBinding(final OfflinePayActivity target, View source) {
    this.target = target;

    // This variable is reused for each clickable view: it holds the found view while it is cast
    // into its field, remembered for unbind and given a listener.
    View view;
    target.tvOfflineAccountName = Utils.findRequiredViewAsType(source, R.id.tv_offline_account_name, "field 'tvOfflineAccountName'", TextView.class);
    target.tvOfflineBankName = Utils.findRequiredViewAsType(source, R.id.tv_offline_bank_name, "field 'tvOfflineBankName'", TextView.class);
    target.tvOfflineAccountNum = Utils.findRequiredViewAsType(source, R.id.tv_offline_account_num, "field 'tvOfflineAccountNum'", TextView.class);
    target.etOfflineRemittanceName = Utils.findRequiredViewAsType(source, R.id.et_offline_remittance_name, "field 'etOfflineRemittanceName'", ClearableEditText.class);
    // A required lookup throws if the id is absent; the description string only feeds that error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_offline_remittance_time, "field 'tvOfflineRemittanceTime' and method 'onViewClicked'");
    target.tvOfflineRemittanceTime = Utils.castView(view, R.id.tv_offline_remittance_time, "field 'tvOfflineRemittanceTime'", TextView.class);
    remittanceTimeView = view;
    // The debouncing listener drops a click that arrives right after another one, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etOfflineBankSerialNumber = Utils.findRequiredViewAsType(source, R.id.et_offline_bank_serial_number, "field 'etOfflineBankSerialNumber'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_offline_proof, "field 'ivOfflineProof' and method 'onViewClicked'");
    target.ivOfflineProof = Utils.castView(view, R.id.iv_offline_proof, "field 'ivOfflineProof'", ImageView.class);
    proofView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivOfflineIcon = Utils.findRequiredViewAsType(source, R.id.iv_offline_icon, "field 'ivOfflineIcon'", ImageView.class);
    // The pay button gets only a click handler and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_offline_pay, "method 'onViewClicked'");
    offlinePayView = view;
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
    OfflinePayActivity target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOfflineAccountName = null;
    target.tvOfflineBankName = null;
    target.tvOfflineAccountNum = null;
    target.etOfflineRemittanceName = null;
    target.tvOfflineRemittanceTime = null;
    target.etOfflineBankSerialNumber = null;
    target.ivOfflineProof = null;
    target.ivOfflineIcon = null;

    // Listeners are detached so the views no longer hold references back to the activity.
    remittanceTimeView.setOnClickListener(null);
    remittanceTimeView = null;
    proofView.setOnClickListener(null);
    proofView = null;
    offlinePayView.setOnClickListener(null);
    offlinePayView = null;
  }
}
