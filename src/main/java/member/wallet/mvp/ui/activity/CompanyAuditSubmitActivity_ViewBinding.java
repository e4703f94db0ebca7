/*
 * Connects CompanyAuditSubmitActivity's annotated fields to views found under a source view, and
 * routes clicks on the submit text to the activity's onViewClicked. Every bound view is required,
 * so a layout lacking any of these ids makes construction throw rather than leaving a null field.
 * unbind reverses the work: it clears the activity's fields and detaches the submit listener, and
 * it can run only once.
 */
package member.wallet.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.common.ui.widget.CommonTitleBar;

public class CompanyAuditSubmitActivity_ViewBinding implements Unbinder {
  private CompanyAuditSubmitActivity target;

  /**
   * Kept only so unbind can remove the listener set on it; the title bar and the other views get
   * no listener here, so they need no such field.
   */
  private View textAuditSubmitView;

  @UiThread
  public CompanyAuditSubmitActivity_ViewBinding(CompanyAuditSubmitActivity target) {
    // The decor view covers the whole window, so this form works only after the activity's layout
    // has been set as its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyAuditSubmitActivity_ViewBinding(final CompanyAuditSubmitActivity target,
      View source) {
    this.target = target;

    View view;
    // The description strings appear only in the exception message raised when a view is missing
    // or has the wrong type.
    target.titleCompany = Utils.findRequiredViewAsType(source, R.id.title_company, "field 'titleCompany'", CommonTitleBar.class);
    target.editSubmitCode = Utils.findRequiredViewAsType(source, R.id.edit_submit_code, "field 'editSubmitCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_audit_submit, "field 'textAuditSubmit' and method 'onViewClicked'");
    target.textAuditSubmit = Utils.castView(view, R.id.text_audit_submit, "field 'textAuditSubmit'", TextView.class);
    textAuditSubmitView = view;
    // Repeat taps that arrive before the main thread re-enables the debouncing listener are
    // dropped, so a quick double tap does not submit the code twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutAuditPass = Utils.findRequiredViewAsType(source, R.id.layout_audit_pass, "field 'layoutAuditPass'", LinearLayout.class);
    target.layoutAuditSubmit = Utils.findRequiredViewAsType(source, R.id.layout_audit_submit, "field 'layoutAuditSubmit'", LinearLayout.class);
    target.textAuditCompanyName = Utils.findRequiredViewAsType(source, R.id.text_audit_companyName, "field 'textAuditCompanyName'", TextView.class);
    target.textAuditCompanyNo = Utils.findRequiredViewAsType(source, R.id.text_audit_companyNo, "field 'textAuditCompanyNo'", TextView.class);
    target.textAuditBank = Utils.findRequiredViewAsType(source, R.id.text_audit_bank, "field 'textAuditBank'", TextView.class);
    target.textAuditBankNo = Utils.findRequiredViewAsType(source, R.id.text_audit_bankNo, "field 'textAuditBankNo'", TextView.class);
    target.textAuditPassTitle = Utils.findRequiredViewAsType(source, R.id.text_audit_passTitle, "field 'textAuditPassTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyAuditSubmitActivity target = this.target;
    // Fails on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleCompany = null;
    target.editSubmitCode = null;
    target.textAuditSubmit = null;
    target.layoutAuditPass = null;
    target.layoutAuditSubmit = null;
    target.textAuditCompanyName = null;
    target.textAuditCompanyNo = null;
    target.textAuditBank = null;
    target.textAuditBankNo = null;
    target.textAuditPassTitle = null;

    textAuditSubmitView.setOnClickListener(null);
    textAuditSubmitView = null;
  }
}
