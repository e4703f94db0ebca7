/*
 * Binds the contract-info fragment's layout. It fills four required ViewStub fields and a confirm
 * TextView, and clicks on the confirm view call the fragment's no-argument onViewClicked. unbind
 * nulls all five fields and detaches the click listener, and a second unbind throws.
 */
package set.perfectcontract.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PerfectContractInfoFragment_ViewBinding implements Unbinder {
  private PerfectContractInfoFragment target;

  private View tvConfirmContractView;

  @UiThread
  public PerfectContractInfoFragment_ViewBinding(final PerfectContractInfoFragment target,
      View source) {
    this.target = target;

    View view;
    target.vsPaySuccessHaveContract = Utils.findRequiredViewAsType(source, R.id.vs_pay_success_have_contract, "field 'vsPaySuccessHaveContract'", ViewStub.class);
    target.vsPaySuccessNoContractPerson = Utils.findRequiredViewAsType(source, R.id.vs_pay_success_no_contract_person, "field 'vsPaySuccessNoContractPerson'", ViewStub.class);
    target.vsPaySuccessAuth = Utils.findRequiredViewAsType(source, R.id.vs_pay_success_auth, "field 'vsPaySuccessAuth'", ViewStub.class);
    target.vsPaySuccessNoContractCompany = Utils.findRequiredViewAsType(source, R.id.vs_pay_success_no_contract_company, "field 'vsPaySuccessNoContractCompany'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_contract, "field 'tvConfirmContract' and method 'onViewClicked'");
    target.tvConfirmContract = Utils.castView(view, R.id.tv_confirm_contract, "field 'tvConfirmContract'", TextView.class);
    tvConfirmContractView = view;
    // The handler takes no view argument, because this is the only view routed to it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PerfectContractInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment no longer holds references to views from this layout.
    target.vsPaySuccessHaveContract = null;
    target.vsPaySuccessNoContractPerson = null;
    target.vsPaySuccessAuth = null;
    target.vsPaySuccessNoContractCompany = null;
    target.tvConfirmContract = null;

    // Detaching the listener drops its hold on the fragment.
    tvConfirmContractView.setOnClickListener(null);
    tvConfirmContractView = null;
  }
}
