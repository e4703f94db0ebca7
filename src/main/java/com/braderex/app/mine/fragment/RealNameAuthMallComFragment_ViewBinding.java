/*
 * Binds the views of RealNameAuthMallComFragment's layout into the fragment's fields and sends
 * clicks on seven of them to the fragment's single onClick(View). The constructor looks up each
 * view in source by resource id and casts it to the field's type. Views that get a click listener
 * are also kept in private fields so unbind can detach them. unbind clears the fragment's fields,
 * removes the listeners and drops target. It must follow the constructor and can run only once.
 */
package com.braderex.app.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class RealNameAuthMallComFragment_ViewBinding<T extends RealNameAuthMallComFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled. It becomes null in unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Each private View field holds a view that was given a click listener, so unbind can remove
   * that listener after the fragment's own field has been set to null.
   */
  private View viewRnameMallComUploadRl;

  private View viewRnameMallComDownloadRl;

  private View viewRnameMallComIndustry;

  private View viewRnameMallComArea;

  private View viewRnameMallComAccountno;

  private View viewRnameAutenSubmit;

  private View viewRnameAutenRefill;

  /**
   * Butter Knife's findRequiredView methods throw if an id is missing from source. The quoted
   * description string names the field in that message, so a layout without one of these ids fails
   * here rather than later.
   */
  @UiThread
  public RealNameAuthMallComFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. The view is found untyped, cast for the
    // fragment field, saved for unbind, then given its listener.
    View view;
    target.tvRnameMallComCompany = Utils.findRequiredViewAsType(source, R.id.tv_rname_mall_com_company, "field 'tvRnameMallComCompany'", TextView.class);
    target.tvRnameMallComContact = Utils.findRequiredViewAsType(source, R.id.tv_rname_mall_com_contact, "field 'tvRnameMallComContact'", EditText.class);
    target.tvRnameMallComContactnum = Utils.findRequiredViewAsType(source, R.id.tv_rname_mall_com_contactnum, "field 'tvRnameMallComContactnum'", EditText.class);
    target.tvRnameMallComName = Utils.findRequiredViewAsType(source, R.id.tv_rname_mall_com_name, "field 'tvRnameMallComName'", EditText.class);
    target.tvRnameMallComAddress = Utils.findRequiredViewAsType(source, R.id.tv_rname_mall_com_address, "field 'tvRnameMallComAddress'", EditText.class);
    target.tvRnameMallComBankName = Utils.findRequiredViewAsType(source, R.id.tv_rname_mall_com_bank_name, "field 'tvRnameMallComBankName'", EditText.class);
    target.tvRnameMallComBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_rname_mall_com_bank_number, "field 'tvRnameMallComBankNumber'", EditText.class);
    target.tvRnameMallComWorkno = Utils.findRequiredViewAsType(source, R.id.tv_rname_mall_com_workno, "field 'tvRnameMallComWorkno'", EditText.class);
    // Clickable views use findRequiredView followed by castView, instead of
    // findRequiredViewAsType. This keeps the untyped View so the same object can be stored and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_rname_mall_com_upload_rl, "field 'tvRnameMallComUploadRl' and method 'onClick'");
    target.tvRnameMallComUploadRl = Utils.castView(view, R.id.tv_rname_mall_com_upload_rl, "field 'tvRnameMallComUploadRl'", PercentRelativeLayout.class);
    viewRnameMallComUploadRl = view;
    // DebouncingOnClickListener ignores further clicks until the re-enable step it posts to the
    // main thread has run. A quick double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same target.onClick. The fragment tells them apart by the
        // clicked view's id.
        target.onClick(p0);
      }
    });
    target.tvRnameMallComIndustryRl = Utils.findRequiredViewAsType(source, R.id.tv_rname_mall_com_industry_rl, "field 'tvRnameMallComIndustryRl'", PercentRelativeLayout.class);
    target.tvRnameMallComAccountnoRl = Utils.findRequiredViewAsType(source, R.id.tv_rname_mall_com_accountno_rl, "field 'tvRnameMallComAccountnoRl'", PercentRelativeLayout.class);
    target.tvRnameMallComAreaRl = Utils.findRequiredViewAsType(source, R.id.tv_rname_mall_com_area_rl, "field 'tvRnameMallComAreaRl'", PercentRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_rname_mall_com_download_rl, "field 'tvRnameMallComDownloadRl' and method 'onClick'");
    target.tvRnameMallComDownloadRl = Utils.castView(view, R.id.tv_rname_mall_com_download_rl, "field 'tvRnameMallComDownloadRl'", PercentRelativeLayout.class);
    viewRnameMallComDownloadRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRnameMallComUpload = Utils.findRequiredViewAsType(source, R.id.tv_rname_mall_com_upload, "field 'tvRnameMallComUpload'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rname_mall_com_industry, "field 'tvRnameMallComIndustry' and method 'onClick'");
    target.tvRnameMallComIndustry = Utils.castView(view, R.id.tv_rname_mall_com_industry, "field 'tvRnameMallComIndustry'", TextView.class);
    viewRnameMallComIndustry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rname_mall_com_area, "field 'tvRnameMallComArea' and method 'onClick'");
    target.tvRnameMallComArea = Utils.castView(view, R.id.tv_rname_mall_com_area, "field 'tvRnameMallComArea'", TextView.class);
    viewRnameMallComArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rname_mall_com_accountno, "field 'tvRnameMallComAccountno' and method 'onClick'");
    target.tvRnameMallComAccountno = Utils.castView(view, R.id.tv_rname_mall_com_accountno, "field 'tvRnameMallComAccountno'", TextView.class);
    viewRnameMallComAccountno = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit view is bound to a field called tvSubmit, which does not follow the id's naming.
    // The description string must carry that field name for error messages to point at the right
    // field.
    view = Utils.findRequiredView(source, R.id.tv_rname_auten_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_rname_auten_submit, "field 'tvSubmit'", TextView.class);
    viewRnameAutenSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRnameAutenState = Utils.findRequiredViewAsType(source, R.id.tv_rname_auten_state, "field 'tvRnameAutenState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rname_auten_refill, "field 'tvRnameAutenRefill' and method 'onClick'");
    target.tvRnameAutenRefill = Utils.castView(view, R.id.tv_rname_auten_refill, "field 'tvRnameAutenRefill'", TextView.class);
    viewRnameAutenRefill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRnameMallComDownload = Utils.findRequiredViewAsType(source, R.id.tv_rname_mall_com_download, "field 'tvRnameMallComDownload'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting the fragment's fields to null lets the view hierarchy be collected while the
    // fragment object itself may live on.
    target.tvRnameMallComCompany = null;
    target.tvRnameMallComContact = null;
    target.tvRnameMallComContactnum = null;
    target.tvRnameMallComName = null;
    target.tvRnameMallComAddress = null;
    target.tvRnameMallComBankName = null;
    target.tvRnameMallComBankNumber = null;
    target.tvRnameMallComWorkno = null;
    target.tvRnameMallComUploadRl = null;
    target.tvRnameMallComIndustryRl = null;
    target.tvRnameMallComAccountnoRl = null;
    target.tvRnameMallComAreaRl = null;
    target.tvRnameMallComDownloadRl = null;
    target.tvRnameMallComUpload = null;
    target.tvRnameMallComIndustry = null;
    target.tvRnameMallComArea = null;
    target.tvRnameMallComAccountno = null;
    target.tvSubmit = null;
    target.tvRnameAutenState = null;
    target.tvRnameAutenRefill = null;
    target.tvRnameMallComDownload = null;

    // The anonymous listeners capture target. Each listener is removed before its reference is
    // dropped, so the views no longer keep the fragment reachable.
    viewRnameMallComUploadRl.setOnClickListener(null);
    viewRnameMallComUploadRl = null;
    viewRnameMallComDownloadRl.setOnClickListener(null);
    viewRnameMallComDownloadRl = null;
    viewRnameMallComIndustry.setOnClickListener(null);
    viewRnameMallComIndustry = null;
    viewRnameMallComArea.setOnClickListener(null);
    viewRnameMallComArea = null;
    viewRnameMallComAccountno.setOnClickListener(null);
    viewRnameMallComAccountno = null;
    viewRnameAutenSubmit.setOnClickListener(null);
    viewRnameAutenSubmit = null;
    viewRnameAutenRefill.setOnClickListener(null);
    viewRnameAutenRefill = null;

    // target is cleared last, so a second unbind call hits the guard above and throws.
    this.target = null;
  }
}
