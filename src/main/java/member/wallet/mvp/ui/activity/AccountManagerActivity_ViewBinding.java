/*
 * Binds AccountManagerActivity's five annotated fields to views found under a root view, and
 * clears them again in unbind. The one-argument constructor uses the window's decor view as that
 * root. The two-argument form accepts any view that contains the five ids.
 */
package member.wallet.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AccountManagerActivity_ViewBinding implements Unbinder {
  private AccountManagerActivity target;

  @UiThread
  public AccountManagerActivity_ViewBinding(AccountManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountManagerActivity_ViewBinding(AccountManagerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing from the layout or its view has another
    // type, so the layout and these fields must match.
    target.imgAccountLogo = Utils.findRequiredViewAsType(source, R.id.img_account_logo, "field 'imgAccountLogo'", ImageView.class);
    target.textAccountBankName = Utils.findRequiredViewAsType(source, R.id.text_account_bankName, "field 'textAccountBankName'", TextView.class);
    target.textAccountCardType = Utils.findRequiredViewAsType(source, R.id.text_account_cardType, "field 'textAccountCardType'", TextView.class);
    target.textAccountCardNo = Utils.findRequiredViewAsType(source, R.id.text_account_cardNo, "field 'textAccountCardNo'", TextView.class);
    target.textAccountCompany = Utils.findRequiredViewAsType(source, R.id.text_account_company, "field 'textAccountCompany'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountManagerActivity target = this.target;
    // target is cleared before the fields are nulled, so a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAccountLogo = null;
    target.textAccountBankName = null;
    target.textAccountCardType = null;
    target.textAccountCardNo = null;
    target.textAccountCompany = null;
  }
}
