/*
 * Connects views in ContractBodyListActivity's layout to its fields and routes the add button's
 * clicks to its onClick. unbind clears both, and it can run only once per binding.
 */
package com.braderex.app.membercentre.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.app.act.custom.MyListView;

public class ContractBodyListActivity_ViewBinding<T extends ContractBodyListActivity> implements Unbinder {
  protected T target;

  private View btBodyAddView;

  @UiThread
  public ContractBodyListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup is a required one, so a missing id in the layout fails at bind time instead of
    // leaving the field null.
    target.tvNoRecord = Utils.findRequiredViewAsType(source, R.id.contract_no_record, "field 'tvNoRecord'", TextView.class);
    target.myLvBody = Utils.findRequiredViewAsType(source, R.id.contract_body_listview, "field 'myLvBody'", MyListView.class);
    target.myLvKg = Utils.findRequiredViewAsType(source, R.id.contract_knowledge_listview, "field 'myLvKg'", MyListView.class);
    View view = Utils.findRequiredView(source, R.id.contract_body_list_add, "field 'btBodyAdd' and method 'onClick'");
    target.btBodyAdd = Utils.castView(view, R.id.contract_body_list_add, "field 'btBodyAdd'", Button.class);
    // The button view is kept so unbind can remove its click listener.
    btBodyAddView = view;
    // Clicks pass through ButterKnife's DebouncingOnClickListener, which filters repeated taps,
    // before reaching the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myLvAddress = Utils.findRequiredViewAsType(source, R.id.contract_address_listview, "field 'myLvAddress'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNoRecord = null;
    target.myLvBody = null;
    target.myLvKg = null;
    target.btBodyAdd = null;
    target.myLvAddress = null;

    btBodyAddView.setOnClickListener(null);
    btBodyAddView = null;

    this.target = null;
  }
}
