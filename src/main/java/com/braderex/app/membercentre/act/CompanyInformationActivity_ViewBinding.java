/*
 * Connects CompanyInformationActivity's four annotated view fields to an inflated layout and
 * clears them in unbind. No click handlers are bound here, since that activity attaches its own
 * listeners in initDate.
 */
package com.braderex.app.membercentre.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;
import set.view.ContainsEmojiEditText;

public class CompanyInformationActivity_ViewBinding<T extends CompanyInformationActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CompanyInformationActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup fails if its id is absent or the view has another type, instead of
    // leaving the field null.
    target.companyType = Utils.findRequiredViewAsType(source, R.id.company_type, "field 'companyType'", TextView.class);
    target.detailAddressClick = Utils.findRequiredViewAsType(source, R.id.detail_address_click, "field 'detailAddressClick'", LinearLayout.class);
    target.companyPeople = Utils.findRequiredViewAsType(source, R.id.company_people, "field 'companyPeople'", ContainsEmojiEditText.class);
    target.companyInformation = Utils.findRequiredViewAsType(source, R.id.company_information, "field 'companyInformation'", ContainsEmojiEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to the layout's views.
    target.companyType = null;
    target.detailAddressClick = null;
    target.companyPeople = null;
    target.companyInformation = null;

    this.target = null;
  }
}
