/*
 * Binds the real-name certification screen's views into fields of a RealNameCertificationActivity
 * and routes eleven clickable views to that activity's single onViewClicked(View) handler. The
 * constructor looks up each view by resource id and writes it straight into the activity's
 * package-visible fields. For each clickable view it also keeps its own reference, so unbind() can
 * later detach the listener. The only state shared with the activity is those fields. The order of
 * calls is bind once, then unbind at most once; a second unbind throws.
 */
package set.realnameauth.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.common.ui.widget.CommonTitleBar;
import com.zhy.android.percent.support.PercentLinearLayout;

import set.view.ClearableEditText;

public class RealNameCertificationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is cleared to null in unbind(), and that null is how a
   * second unbind is detected.
   */
  private RealNameCertificationActivity target;

  /**
   * These eleven fields hold the views that received a click listener. They are kept separately
   * from the activity's fields so unbind() can remove the listeners even after it has nulled the
   * activity's references.
   */
  private View rlParentAuthPerView;

  private View rlParentAuthComView;

  private View tvPersonPhoneStatusView;

  private View tvPersonIdConfirmTodoView;

  private View tvCompanyContactNameStatusView;

  private View tvCompanyContactPhoneStatusView;

  private View tvCompanyIdConfirmTodoView;

  private View tvCompanyCorporationIdConfirmTodoView;

  private View tvCompanyLegalIdConfirmTodoView;

  private View tvSubmitView;

  private View goActivityView;

  /**
   * Convenience constructor that uses the window's decor view as the search root, so every id is
   * looked up across the whole window. The activity's content view must already be set. Otherwise
   * the required lookups cannot find their views and binding fails.
   */
  @UiThread
  public RealNameCertificationActivity_ViewBinding(RealNameCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs all lookups in one pass on the UI thread. Any id that is absent from source, or whose
   * view is not of the expected class, makes the Utils call throw. The activity is then left
   * partly bound and no listeners past that point are attached.
   */
  @UiThread
  public RealNameCertificationActivity_ViewBinding(final RealNameCertificationActivity target,
      View source) {
    this.target = target;

    // Scratch holder reused for each clickable view. Each one needs the raw view twice: once to
    // cast into the activity field, once to keep for listener removal.
    View view;
    // The quoted description string is only used to name the field in the exception thrown when
    // the view is missing or of the wrong type.
    target.ctbRealName = Utils.findRequiredViewAsType(source, R.id.ctb_real_name, "field 'ctbRealName'", CommonTitleBar.class);
    target.ivNoAuthIcon = Utils.findRequiredViewAsType(source, R.id.iv_no_auth_icon, "field 'ivNoAuthIcon'", ImageView.class);
    target.tvNoAuth = Utils.findRequiredViewAsType(source, R.id.tv_no_auth, "field 'tvNoAuth'", TextView.class);
    target.llNoAuth = Utils.findRequiredViewAsType(source, R.id.ll_no_auth, "field 'llNoAuth'", RelativeLayout.class);
    target.rlParentNoAuth = Utils.findRequiredViewAsType(source, R.id.rl_parent_no_auth, "field 'rlParentNoAuth'", RelativeLayout.class);
    target.tvTypeDes = Utils.findRequiredViewAsType(source, R.id.tv_type_des, "field 'tvTypeDes'", TextView.class);
    target.ivAuthPer = Utils.findRequiredViewAsType(source, R.id.iv_auth_per, "field 'ivAuthPer'", ImageView.class);
    target.tvPerAuth = Utils.findRequiredViewAsType(source, R.id.tv_per_auth, "field 'tvPerAuth'", TextView.class);
    // Clickable views are fetched untyped first, and the description names both the field and
    // onViewClicked so a failure message points at both. castView then applies the type check that
    // findRequiredViewAsType does in one step elsewhere.
    view = Utils.findRequiredView(source, R.id.rl_parent_auth_per, "field 'rlParentAuthPer' and method 'onViewClicked'");
    target.rlParentAuthPer = Utils.castView(view, R.id.rl_parent_auth_per, "field 'rlParentAuthPer'", RelativeLayout.class);
    rlParentAuthPerView = view;
    // The debouncing listener lets ButterKnife drop a repeated click that arrives before the
    // previous one has been handled. That keeps rapid taps from calling onViewClicked twice in a
    // row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view funnels into this same method, so the activity must tell them apart
        // by the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.icAuthCom = Utils.findRequiredViewAsType(source, R.id.ic_auth_com, "field 'icAuthCom'", ImageView.class);
    target.tvComAuth = Utils.findRequiredViewAsType(source, R.id.tv_com_auth, "field 'tvComAuth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_parent_auth_com, "field 'rlParentAuthCom' and method 'onViewClicked'");
    target.rlParentAuthCom = Utils.castView(view, R.id.rl_parent_auth_com, "field 'rlParentAuthCom'", RelativeLayout.class);
    rlParentAuthComView = view;
    // Second of the two auth-type rows; same debounced dispatch as the personal row above.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlParentAuthType = Utils.findRequiredViewAsType(source, R.id.rl_parent_auth_type, "field 'rlParentAuthType'", LinearLayout.class);
    target.tvResultTitle = Utils.findRequiredViewAsType(source, R.id.tv_result_title, "field 'tvResultTitle'", TextView.class);
    target.tvResultDesc = Utils.findRequiredViewAsType(source, R.id.tv_result_desc, "field 'tvResultDesc'", TextView.class);
    target.llResultHeader = Utils.findRequiredViewAsType(source, R.id.ll_result_header, "field 'llResultHeader'", PercentLinearLayout.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    target.tvPersonId = Utils.findRequiredViewAsType(source, R.id.tv_person_id, "field 'tvPersonId'", TextView.class);
    target.tvPersonPhone = Utils.findRequiredViewAsType(source, R.id.tv_person_phone, "field 'tvPersonPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_person_phone_status, "field 'tvPersonPhoneStatus' and method 'onViewClicked'");
    target.tvPersonPhoneStatus = Utils.castView(view, R.id.tv_person_phone_status, "field 'tvPersonPhoneStatus'", TextView.class);
    tvPersonPhoneStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPersonIdDate = Utils.findRequiredViewAsType(source, R.id.ll_person_id_date, "field 'llPersonIdDate'", LinearLayout.class);
    target.tvPersonIdDate = Utils.findRequiredViewAsType(source, R.id.tv_person_id_date, "field 'tvPersonIdDate'", TextView.class);
    target.llPersonIdConfirmStatus = Utils.findRequiredViewAsType(source, R.id.ll_person_id_confirm_status, "field 'llPersonIdConfirmStatus'", LinearLayout.class);
    target.tvPersonIdConfirmStatus = Utils.findRequiredViewAsType(source, R.id.tv_person_id_confirm_status, "field 'tvPersonIdConfirmStatus'", TextView.class);
    // The activity field tvPersonIdConfirmStatusTodo is bound to the id tv_person_id_confirm_todo.
    // The kept-view field follows the id's wording instead, so search by id when tracing this
    // button.
    view = Utils.findRequiredView(source, R.id.tv_person_id_confirm_todo, "field 'tvPersonIdConfirmStatusTodo' and method 'onViewClicked'");
    target.tvPersonIdConfirmStatusTodo = Utils.castView(view, R.id.tv_person_id_confirm_todo, "field 'tvPersonIdConfirmStatusTodo'", TextView.class);
    tvPersonIdConfirmTodoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPersonIdUpdateFailedReason = Utils.findRequiredViewAsType(source, R.id.tv_person_id_update_failed_reason, "field 'tvPersonIdUpdateFailedReason'", TextView.class);
    target.llPersonCerInfo = Utils.findRequiredViewAsType(source, R.id.ll_person_cer_info, "field 'llPersonCerInfo'", LinearLayout.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyId = Utils.findRequiredViewAsType(source, R.id.tv_company_id, "field 'tvCompanyId'", TextView.class);
    // The contact-name entry is a ClearableEditText, the only editable view bound here. Its status
    // label below is the clickable part.
    target.etCompanyContactName = Utils.findRequiredViewAsType(source, R.id.et_company_contact_name, "field 'etCompanyContactName'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_company_contact_name_status, "field 'tvCompanyContactNameStatus' and method 'onViewClicked'");
    target.tvCompanyContactNameStatus = Utils.castView(view, R.id.tv_company_contact_name_status, "field 'tvCompanyContactNameStatus'", TextView.class);
    tvCompanyContactNameStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCompanyContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_company_contact_phone, "field 'tvCompanyContactPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_company_contact_phone_status, "field 'tvCompanyContactPhoneStatus' and method 'onViewClicked'");
    target.tvCompanyContactPhoneStatus = Utils.castView(view, R.id.tv_company_contact_phone_status, "field 'tvCompanyContactPhoneStatus'", TextView.class);
    tvCompanyContactPhoneStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCompanyIdConfirmStatus = Utils.findRequiredViewAsType(source, R.id.ll_company_id_confirm_status, "field 'llCompanyIdConfirmStatus'", LinearLayout.class);
    target.tvCompanyIdConfirmStatus = Utils.findRequiredViewAsType(source, R.id.tv_company_id_confirm_status, "field 'tvCompanyIdConfirmStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_company_id_confirm_status_todo, "field 'tvCompanyIdConfirmStatusTodo' and method 'onViewClicked'");
    target.tvCompanyIdConfirmStatusTodo = Utils.castView(view, R.id.tv_company_id_confirm_status_todo, "field 'tvCompanyIdConfirmStatusTodo'", TextView.class);
    tvCompanyIdConfirmTodoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCompanyIdUpdateFailedReson = Utils.findRequiredViewAsType(source, R.id.tv_company_id_update_failed_reson, "field 'tvCompanyIdUpdateFailedReson'", TextView.class);
    target.llCompanyCorporationIdConfirmStatus = Utils.findRequiredViewAsType(source, R.id.ll_company_corporation_id_confirm_status, "field 'llCompanyCorporationIdConfirmStatus'", LinearLayout.class);
    target.tvCompanyCorporationIdConfirmStatus = Utils.findRequiredViewAsType(source, R.id.tv_company_corporation_id_confirm_status, "field 'tvCompanyCorporationIdConfirmStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_company_corporation_id_confirm_status_todo, "field 'tvCompanyCorporationIdConfirmStatusTodo' and method 'onViewClicked'");
    target.tvCompanyCorporationIdConfirmStatusTodo = Utils.castView(view, R.id.tv_company_corporation_id_confirm_status_todo, "field 'tvCompanyCorporationIdConfirmStatusTodo'", TextView.class);
    tvCompanyCorporationIdConfirmTodoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCompanyCorporationIdUpdateFailedReson = Utils.findRequiredViewAsType(source, R.id.tv_company_corporation_id_update_failed_reson, "field 'tvCompanyCorporationIdUpdateFailedReson'", TextView.class);
    target.llCompanyLegalIdConfirmStatus = Utils.findRequiredViewAsType(source, R.id.ll_company_legal_id_confirm_status, "field 'llCompanyLegalIdConfirmStatus'", LinearLayout.class);
    target.tvCompanyLegalIdConfirmStatus = Utils.findRequiredViewAsType(source, R.id.tv_company_legal_id_confirm_status, "field 'tvCompanyLegalIdConfirmStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_company_legal_id_confirm_status_todo, "field 'tvCompanyLegalIdConfirmStatusTodo' and method 'onViewClicked'");
    target.tvCompanyLegalIdConfirmStatusTodo = Utils.castView(view, R.id.tv_company_legal_id_confirm_status_todo, "field 'tvCompanyLegalIdConfirmStatusTodo'", TextView.class);
    tvCompanyLegalIdConfirmTodoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCompanyLegalIdUpdateFailedReson = Utils.findRequiredViewAsType(source, R.id.tv_company_legal_id_update_failed_reson, "field 'tvCompanyLegalIdUpdateFailedReson'", TextView.class);
    target.llCompanyCerInfo = Utils.findRequiredViewAsType(source, R.id.ll_company_cer_info, "field 'llCompanyCerInfo'", LinearLayout.class);
    // The submit button also reports through onViewClicked, so submission logic lives in the
    // activity's id dispatch.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvManualAudit = Utils.findRequiredViewAsType(source, R.id.tv_manual_audit, "field 'tvManualAudit'", TextView.class);
    // Last bound view; if any earlier lookup threw, this listener is never attached.
    view = Utils.findRequiredView(source, R.id.go_activity, "field 'goActivity' and method 'onViewClicked'");
    target.goActivity = Utils.castView(view, R.id.go_activity, "field 'goActivity'", TextView.class);
    goActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameCertificationActivity target = this.target;
    // Guards against double unbind: the first call nulls this.target, so a second call throws
    // instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop so the binding itself no longer holds the activity even if a
    // later step fails.
    this.target = null;

    // Nulling every bound field lets the views be collected with the window. The activity must not
    // use these fields after unbind.
    target.ctbRealName = null;
    target.ivNoAuthIcon = null;
    target.tvNoAuth = null;
    target.llNoAuth = null;
    target.rlParentNoAuth = null;
    target.tvTypeDes = null;
    target.ivAuthPer = null;
    target.tvPerAuth = null;
    target.rlParentAuthPer = null;
    target.icAuthCom = null;
    target.tvComAuth = null;
    target.rlParentAuthCom = null;
    target.rlParentAuthType = null;
    target.tvResultTitle = null;
    target.tvResultDesc = null;
    target.llResultHeader = null;
    target.tvPersonName = null;
    target.tvPersonId = null;
    target.tvPersonPhone = null;
    target.tvPersonPhoneStatus = null;
    target.llPersonIdDate = null;
    target.tvPersonIdDate = null;
    target.llPersonIdConfirmStatus = null;
    target.tvPersonIdConfirmStatus = null;
    target.tvPersonIdConfirmStatusTodo = null;
    target.tvPersonIdUpdateFailedReason = null;
    target.llPersonCerInfo = null;
    target.tvCompanyName = null;
    target.tvCompanyId = null;
    target.etCompanyContactName = null;
    target.tvCompanyContactNameStatus = null;
    target.tvCompanyContactPhone = null;
    target.tvCompanyContactPhoneStatus = null;
    target.llCompanyIdConfirmStatus = null;
    target.tvCompanyIdConfirmStatus = null;
    target.tvCompanyIdConfirmStatusTodo = null;
    target.tvCompanyIdUpdateFailedReson = null;
    target.llCompanyCorporationIdConfirmStatus = null;
    target.tvCompanyCorporationIdConfirmStatus = null;
    target.tvCompanyCorporationIdConfirmStatusTodo = null;
    target.tvCompanyCorporationIdUpdateFailedReson = null;
    target.llCompanyLegalIdConfirmStatus = null;
    target.tvCompanyLegalIdConfirmStatus = null;
    target.tvCompanyLegalIdConfirmStatusTodo = null;
    target.tvCompanyLegalIdUpdateFailedReson = null;
    target.llCompanyCerInfo = null;
    target.tvSubmit = null;
    target.tvManualAudit = null;
    target.goActivity = null;

    // Each anonymous listener captured the final target. Removing the listener breaks the
    // view-to-activity reference that would otherwise outlive this binding; dropping the kept view
    // then releases the view itself.
    rlParentAuthPerView.setOnClickListener(null);
    rlParentAuthPerView = null;
    rlParentAuthComView.setOnClickListener(null);
    rlParentAuthComView = null;
    tvPersonPhoneStatusView.setOnClickListener(null);
    tvPersonPhoneStatusView = null;
    tvPersonIdConfirmTodoView.setOnClickListener(null);
    tvPersonIdConfirmTodoView = null;
    tvCompanyContactNameStatusView.setOnClickListener(null);
    tvCompanyContactNameStatusView = null;
    tvCompanyContactPhoneStatusView.setOnClickListener(null);
    tvCompanyContactPhoneStatusView = null;
    tvCompanyIdConfirmTodoView.setOnClickListener(null);
    tvCompanyIdConfirmTodoView = null;
    tvCompanyCorporationIdConfirmTodoView.setOnClickListener(null);
    tvCompanyCorporationIdConfirmTodoView = null;
    tvCompanyLegalIdConfirmTodoView.setOnClickListener(null);
    tvCompanyLegalIdConfirmTodoView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    goActivityView.setOnClickListener(null);
    goActivityView = null;
  }
}
