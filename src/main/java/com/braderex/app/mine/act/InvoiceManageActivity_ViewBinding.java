/*
 * Binds the invoice list screen's views into an InvoiceManageActivity: the list view and the
 * add-label text view, looked up by id. The add row is bound both as a field and as a debounced
 * click source that calls the activity's onClick. unbind clears all three fields and the listener,
 * and fails if the bindings were already cleared.
 */
package com.braderex.app.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class InvoiceManageActivity_ViewBinding<T extends InvoiceManageActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the add row so that unbind can detach its click listener.
   */
  private View view2131691159;

  @UiThread
  public InvoiceManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lvInvoice = Utils.findRequiredViewAsType(source, R.id.lv_receive_address, "field 'lvInvoice'", ListView.class);
    target.tvInvoiceAdd = Utils.findRequiredViewAsType(source, R.id.tv_receive_address_add, "field 'tvInvoiceAdd'", TextView.class);
    // findRequiredView throws with this description if the layout lacks the add row.
    view = Utils.findRequiredView(source, R.id.rl_receive_address_add, "field 'rlInvoiceAdd' and method 'onClick'");
    target.rlInvoiceAdd = Utils.castView(view, R.id.rl_receive_address_add, "field 'rlInvoiceAdd'", PercentRelativeLayout.class);
    view2131691159 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvInvoice = null;
    target.tvInvoiceAdd = null;
    target.rlInvoiceAdd = null;

    view2131691159.setOnClickListener(null);
    view2131691159 = null;

    this.target = null;
  }
}
