/*
 * Binds the wallet screen's four RelativeLayout rows to fields on HuijuWalletActivity and sends
 * every row's clicks to onViewClicked. The constructor looks up each row under a root view and
 * attaches a debouncing listener to it. unbind reverses this and may run only once: it clears the
 * activity's fields, then detaches the listeners.
 */
package member.wallet.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HuijuWalletActivity_ViewBinding implements Unbinder {
  private HuijuWalletActivity target;

  /**
   * The row views are kept here as well as on the activity, so unbind can still detach their
   * listeners after the activity's fields are cleared.
   */
  private View viewWalletMoney;

  private View viewWalletRecord;

  private View viewWalletSafe;

  private View viewWalletAccount;

  @UiThread
  public HuijuWalletActivity_ViewBinding(HuijuWalletActivity target) {
    // The window's decor view is used as the root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuijuWalletActivity_ViewBinding(final HuijuWalletActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists under source, and the message names the field and
    // click method.
    view = Utils.findRequiredView(source, R.id.rl_wallet_money, "field 'rlWalletMoney' and method 'onViewClicked'");
    target.rlWalletMoney = Utils.castView(view, R.id.rl_wallet_money, "field 'rlWalletMoney'", RelativeLayout.class);
    viewWalletMoney = view;
    // All four rows share one handler, which tells them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wallet_record, "field 'rlWalletRecord' and method 'onViewClicked'");
    target.rlWalletRecord = Utils.castView(view, R.id.rl_wallet_record, "field 'rlWalletRecord'", RelativeLayout.class);
    viewWalletRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wallet_safe, "field 'rlWalletSafe' and method 'onViewClicked'");
    target.rlWalletSafe = Utils.castView(view, R.id.rl_wallet_safe, "field 'rlWalletSafe'", RelativeLayout.class);
    viewWalletSafe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wallet_account, "field 'rlWalletAccount' and method 'onViewClicked'");
    target.rlWalletAccount = Utils.castView(view, R.id.rl_wallet_account, "field 'rlWalletAccount'", RelativeLayout.class);
    viewWalletAccount = view;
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
    HuijuWalletActivity target = this.target;
    // target is cleared first, so a second unbind throws here and does not reach the fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlWalletMoney = null;
    target.rlWalletRecord = null;
    target.rlWalletSafe = null;
    target.rlWalletAccount = null;

    viewWalletMoney.setOnClickListener(null);
    viewWalletMoney = null;
    viewWalletRecord.setOnClickListener(null);
    viewWalletRecord = null;
    viewWalletSafe.setOnClickListener(null);
    viewWalletSafe = null;
    viewWalletAccount.setOnClickListener(null);
    viewWalletAccount = null;
  }
}
