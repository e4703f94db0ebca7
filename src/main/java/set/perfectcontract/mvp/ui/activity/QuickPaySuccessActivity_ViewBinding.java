/*
 * Finds the to-order and to-contract views in the quick-pay success activity's window. It stores
 * only the to-order view in an activity field, and routes clicks on both views to the activity's
 * onViewClicked with the clicked view. Both views are also kept here so that unbind can detach
 * their listeners and drop every reference. unbind works once; a second call throws.
 */
package set.perfectcontract.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QuickPaySuccessActivity_ViewBinding implements Unbinder {
  private QuickPaySuccessActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View textQuickPayToOrderView;

  private View textQuickPayToContractView;

  @UiThread
  public QuickPaySuccessActivity_ViewBinding(QuickPaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickPaySuccessActivity_ViewBinding(final QuickPaySuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.text_quickPay_toOrder, "field 'textQuickPayToOrder' and method 'onViewClicked'");
    // The same view is cast to TextView for the field, so a view of another type fails at bind
    // time.
    target.textQuickPayToOrder = Utils.castView(view, R.id.text_quickPay_toOrder, "field 'textQuickPayToOrder'", TextView.class);
    textQuickPayToOrderView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not fire the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view has no field on the activity; it is looked up only for its click listener, and
    // binding fails if the id is absent.
    view = Utils.findRequiredView(source, R.id.text_quickPay_toContract, "method 'onViewClicked'");
    textQuickPayToContractView = view;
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
    QuickPaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textQuickPayToOrder = null;

    // Listeners are removed so these views no longer hold a reference to the activity after
    // unbinding.
    textQuickPayToOrderView.setOnClickListener(null);
    textQuickPayToOrderView = null;
    textQuickPayToContractView.setOnClickListener(null);
    textQuickPayToContractView = null;
  }
}
