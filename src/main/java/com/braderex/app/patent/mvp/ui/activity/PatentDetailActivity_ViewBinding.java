/*
 * Connects PatentDetailActivity's view fields and arrow click to the views of an inflated layout,
 * and later takes that connection apart. The one-argument constructor binds against the activity's
 * window decor view. The two-argument constructor looks up each id under source, casts the view to
 * the field's type and assigns it straight into the activity's package-private fields. unbind may
 * run at most once after binding: it drops the target, nulls every field and removes the click
 * listener.
 */
package com.braderex.app.patent.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.braderex.app.patent.R;
import com.braderex.app.patent.view.StickyScrollView;
import com.braderex.common.ui.widget.CommonTitleBar;

public class PatentDetailActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the bindings as already released.
   */
  private PatentDetailActivity target;

  /**
   * Kept only so that unbind can detach the click listener from the arrow view.
   */
  private View viewIvShow;

  @UiThread
  public PatentDetailActivity_ViewBinding(PatentDetailActivity target) {
    // Lookups go through the decor view, so the activity's content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatentDetailActivity_ViewBinding(final PatentDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws IllegalStateException with the quoted description
    // when the id is absent or the view has another type. So if a layout change drops or retypes
    // any of these views, the failure shows up here at bind time and not later.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.ScrollView, "field 'scrollView'", StickyScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvProposer = Utils.findRequiredViewAsType(source, R.id.tv_proposer, "field 'tvProposer'", TextView.class);
    target.llBasicInformation = Utils.findRequiredViewAsType(source, R.id.ll_basic_information, "field 'llBasicInformation'", LinearLayout.class);
    target.tvRequestNumber = Utils.findRequiredViewAsType(source, R.id.tv_request_number, "field 'tvRequestNumber'", TextView.class);
    target.tvRequestDate = Utils.findRequiredViewAsType(source, R.id.tv_request_date, "field 'tvRequestDate'", TextView.class);
    target.tvPublicationNumber = Utils.findRequiredViewAsType(source, R.id.tv_publication_number, "field 'tvPublicationNumber'", TextView.class);
    target.tvPublicationDate = Utils.findRequiredViewAsType(source, R.id.tv_publication_date, "field 'tvPublicationDate'", TextView.class);
    target.tvPatentType = Utils.findRequiredViewAsType(source, R.id.tv_patent_type, "field 'tvPatentType'", TextView.class);
    target.tvProvinceCode = Utils.findRequiredViewAsType(source, R.id.tv_province_code, "field 'tvProvinceCode'", TextView.class);
    target.tvClassNumber = Utils.findRequiredViewAsType(source, R.id.tv_class_number, "field 'tvClassNumber'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvApplicant = Utils.findRequiredViewAsType(source, R.id.tv_applicant, "field 'tvApplicant'", TextView.class);
    target.tvInventor = Utils.findRequiredViewAsType(source, R.id.tv_inventor, "field 'tvInventor'", TextView.class);
    target.tvAgency = Utils.findRequiredViewAsType(source, R.id.tv_agency, "field 'tvAgency'", TextView.class);
    target.tvProcurator = Utils.findRequiredViewAsType(source, R.id.tv_procurator, "field 'tvProcurator'", TextView.class);
    target.llHide = Utils.findRequiredViewAsType(source, R.id.ll_hide, "field 'llHide'", LinearLayout.class);
    target.tvInternationalApplication = Utils.findRequiredViewAsType(source, R.id.tv_international_application, "field 'tvInternationalApplication'", TextView.class);
    target.tvInternationalPublication = Utils.findRequiredViewAsType(source, R.id.tv_international_publication, "field 'tvInternationalPublication'", TextView.class);
    target.tvPriority = Utils.findRequiredViewAsType(source, R.id.tv_priority, "field 'tvPriority'", TextView.class);
    target.tvCategoryClassification = Utils.findRequiredViewAsType(source, R.id.tv_category_classification, "field 'tvCategoryClassification'", TextView.class);
    target.tvExaminer = Utils.findRequiredViewAsType(source, R.id.tv_examiner, "field 'tvExaminer'", TextView.class);
    target.tvEntryDate = Utils.findRequiredViewAsType(source, R.id.tv_entry_date, "field 'tvEntryDate'", TextView.class);
    target.tvCertDate = Utils.findRequiredViewAsType(source, R.id.tv_cert_date, "field 'tvCertDate'", TextView.class);
    // The arrow is first looked up as a plain View because it backs both the ivShow field and the
    // onClick method. It is then cast separately for the field.
    view = Utils.findRequiredView(source, R.id.iv_show, "field 'ivShow' and method 'onClick'");
    target.ivShow = Utils.castView(view, R.id.iv_show, "field 'ivShow'", ImageView.class);
    viewIvShow = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a quick
    // double tap toggles the details block only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through so that the id check in onClick matches iv_show.
        target.onClick(clicked);
      }
    });
    target.llLegalStatus = Utils.findRequiredViewAsType(source, R.id.ll_legal_status, "field 'llLegalStatus'", LinearLayout.class);
    target.rvLegalSatus = Utils.findRequiredViewAsType(source, R.id.rv_legal_status, "field 'rvLegalSatus'", RecyclerView.class);
    target.llSummary = Utils.findRequiredViewAsType(source, R.id.ll_summary, "field 'llSummary'", LinearLayout.class);
    target.wbSummary = Utils.findRequiredViewAsType(source, R.id.wb_summary, "field 'wbSummary'", WebView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'mTitleBar'", CommonTitleBar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_patent_detail_tab, "field 'mTabLayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatentDetailActivity target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call hits the check above.
    this.target = null;

    // After this, the activity's view fields are null, and code that uses them after unbind gets a
    // NullPointerException.
    target.scrollView = null;
    target.tvTitle = null;
    target.tvType = null;
    target.tvStatus = null;
    target.tvProposer = null;
    target.llBasicInformation = null;
    target.tvRequestNumber = null;
    target.tvRequestDate = null;
    target.tvPublicationNumber = null;
    target.tvPublicationDate = null;
    target.tvPatentType = null;
    target.tvProvinceCode = null;
    target.tvClassNumber = null;
    target.tvAddress = null;
    target.tvApplicant = null;
    target.tvInventor = null;
    target.tvAgency = null;
    target.tvProcurator = null;
    target.llHide = null;
    target.tvInternationalApplication = null;
    target.tvInternationalPublication = null;
    target.tvPriority = null;
    target.tvCategoryClassification = null;
    target.tvExaminer = null;
    target.tvEntryDate = null;
    target.tvCertDate = null;
    target.ivShow = null;
    target.llLegalStatus = null;
    target.rvLegalSatus = null;
    target.llSummary = null;
    target.wbSummary = null;
    target.llTop = null;
    target.mTitleBar = null;
    target.mTabLayout = null;

    // The anonymous listener holds the target, so it is removed from the view before the reference
    // is dropped.
    viewIvShow.setOnClickListener(null);
    viewIvShow = null;
  }
}
