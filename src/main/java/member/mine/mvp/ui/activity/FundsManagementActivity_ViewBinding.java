/*
 * Binds the funds screen's three rows to onViewClicked. Only the third row is assigned to an
 * activity field. The wallet and bank row views are kept here only so unbind can detach their
 * listeners.
 */
package member.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FundsManagementActivity_ViewBinding implements Unbinder {
  private FundsManagementActivity target;

  private View viewFundsTong;

  private View viewFundsWallet;

  private View viewFundsBank;

  @UiThread
  public FundsManagementActivity_ViewBinding(FundsManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FundsManagementActivity_ViewBinding(final FundsManagementActivity target, View source) {
    this.target = target;

    View view;
    // Looked up with findRequiredView and then cast to LinearLayout, because this view is both a
    // field and a click target.
    view = Utils.findRequiredView(source, R.id.ll_funds_tong, "field 'llFundsTong' and method 'onViewClicked'");
    target.llFundsTong = Utils.castView(view, R.id.ll_funds_tong, "field 'llFundsTong'", LinearLayout.class);
    viewFundsTong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The wallet and bank rows have no activity fields; binding only attaches the debounced
    // listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_funds_wallet, "method 'onViewClicked'");
    viewFundsWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_funds_bank, "method 'onViewClicked'");
    viewFundsBank = view;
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
    FundsManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFundsTong = null;

    // All three listeners are removed and their references dropped; the null check above makes a
    // second unbind throw before reaching here.
    viewFundsTong.setOnClickListener(null);
    viewFundsTong = null;
    viewFundsWallet.setOnClickListener(null);
    viewFundsWallet = null;
    viewFundsBank.setOnClickListener(null);
    viewFundsBank = null;
  }
}
