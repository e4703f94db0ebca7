/*
 * Butter Knife binding for AddBankCardActivity. The constructor finds the form's EditTexts and
 * TextViews in the source view, assigns them to the target, and routes clicks on the bank-name and
 * next views to target.onClick through debouncing listeners. It keeps both clickable views in
 * fields so unbind can detach their listeners before clearing every target field and the target
 * itself.
 */
package com.braderex.app.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;

public class AddBankCardActivity_ViewBinding<T extends AddBankCardActivity> implements Unbinder {
  protected T target;

  /**
   * Bank-name view, kept only so unbind can remove its click listener.
   */
  private View view2131690529;

  /**
   * Next-button view, kept for the same reason.
   */
  private View view2131690540;

  @UiThread
  public AddBankCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_add_bank_card_user_name, "field 'etUserName'", EditText.class);
    // findRequiredView and castView are used as two steps because the same view serves both as a
    // typed field and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_add_bank_card_name, "field 'tvBankName' and method 'onClick'");
    target.tvBankName = Utils.castView(view, R.id.tv_add_bank_card_name, "field 'tvBankName'", TextView.class);
    view2131690529 = view;
    // DebouncingOnClickListener drops clicks that arrive right after an accepted one until the
    // next frame, so a quick double tap does not open two pickers or send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etBankBranches = Utils.findRequiredViewAsType(source, R.id.et_add_bank_card_branches, "field 'etBankBranches'", EditText.class);
    target.etBankSubbranch = Utils.findRequiredViewAsType(source, R.id.et_add_bank_card_subbranch, "field 'etBankSubbranch'", EditText.class);
    target.etBankNumber = Utils.findRequiredViewAsType(source, R.id.et_add_bank_card_number, "field 'etBankNumber'", EditText.class);
    target.etBankNumberAgain = Utils.findRequiredViewAsType(source, R.id.et_add_bank_card_number_again, "field 'etBankNumberAgain'", EditText.class);
    target.etAddBankCardPsw = Utils.findRequiredViewAsType(source, R.id.et_add_bank_card_psw, "field 'etAddBankCardPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_bank_card_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_add_bank_card_next, "field 'tvNext'", TextView.class);
    view2131690540 = view;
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
    // unbind may run only once; a second call throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etUserName = null;
    target.tvBankName = null;
    target.etBankBranches = null;
    target.etBankSubbranch = null;
    target.etBankNumber = null;
    target.etBankNumberAgain = null;
    target.etAddBankCardPsw = null;
    target.tvNext = null;

    // Listeners are removed before the references are dropped, so the views stop calling into a
    // target whose fields are now null.
    view2131690529.setOnClickListener(null);
    view2131690529 = null;
    view2131690540.setOnClickListener(null);
    view2131690540 = null;

    this.target = null;
  }
}
