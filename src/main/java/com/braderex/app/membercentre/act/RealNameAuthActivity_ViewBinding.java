/*
 * Binds RealNameAuthActivity's view fields and click handler: the constructor looks up each view
 * in source by id, casts it to the field's type and assigns it on target. Five clickable views get
 * a DebouncingOnClickListener that forwards to target.onClick, and each is also kept in a field of
 * this class. unbind nulls the target's fields, removes those listeners and clears target. The
 * constructor must run before unbind, and unbind may run only once.
 */
package com.braderex.app.membercentre.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class RealNameAuthActivity_ViewBinding<T extends RealNameAuthActivity> implements Unbinder {
  /**
   * Held until unbind; null means the bindings were already cleared.
   */
  protected T target;

  /**
   * Each of these five fields keeps one clickable view so unbind can remove its listener.
   */
  private View view2131691430;

  private View view2131691447;

  private View view2131691450;

  private View view2131691439;

  private View view2131689751;

  @UiThread
  public RealNameAuthActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent from source or the view has another type; the quoted text names
    // the field in that error.
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.tvTitleInfo = Utils.findRequiredViewAsType(source, R.id.tv_head_infor, "field 'tvTitleInfo'", TextView.class);
    // For views that also take a click, lookup and cast are split so the same view object is
    // assigned, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_title_hint, "field 'ivTitleHint' and method 'onClick'");
    target.ivTitleHint = Utils.castView(view, R.id.iv_title_hint, "field 'ivTitleHint'", ImageView.class);
    view2131691430 = view;
    // Rapid repeat clicks are filtered here before onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_parent_auth_per, "field 'rlParentAuthPer' and method 'onClick'");
    target.rlParentAuthPer = Utils.castView(view, R.id.rl_parent_auth_per, "field 'rlParentAuthPer'", PercentRelativeLayout.class);
    view2131691447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_parent_auth_com, "field 'rlParentAuthCom' and method 'onClick'");
    target.rlParentAuthCom = Utils.castView(view, R.id.rl_parent_auth_com, "field 'rlParentAuthCom'", PercentRelativeLayout.class);
    view2131691450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler need only the combined lookup and cast, and are not stored
    // here.
    target.rlParentAuthType = Utils.findRequiredViewAsType(source, R.id.rl_parent_auth_type, "field 'rlParentAuthType'", PercentLinearLayout.class);
    target.llPersonFail = Utils.findRequiredViewAsType(source, R.id.ll_reason_fail, "field 'llPersonFail'", PercentLinearLayout.class);
    target.tvReasonDes = Utils.findRequiredViewAsType(source, R.id.tv_reason_des, "field 'tvReasonDes'", TextView.class);
    target.tvTypeDes = Utils.findRequiredViewAsType(source, R.id.tv_type_des, "field 'tvTypeDes'", TextView.class);
    target.ivNoAuthIcon = Utils.findRequiredViewAsType(source, R.id.iv_no_auth_icon, "field 'ivNoAuthIcon'", ImageView.class);
    target.tvNoAuth = Utils.findRequiredViewAsType(source, R.id.tv_no_auth, "field 'tvNoAuth'", TextView.class);
    target.ivAuthType = Utils.findRequiredViewAsType(source, R.id.iv_auth_type, "field 'ivAuthType'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLicense = Utils.findRequiredViewAsType(source, R.id.tv_license, "field 'tvLicense'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.llHasAuth = Utils.findRequiredViewAsType(source, R.id.ll_has_auth, "field 'llHasAuth'", PercentRelativeLayout.class);
    target.ivAuthPer = Utils.findRequiredViewAsType(source, R.id.iv_auth_per, "field 'ivAuthPer'", ImageView.class);
    target.tvPerAuth = Utils.findRequiredViewAsType(source, R.id.tv_per_auth, "field 'tvPerAuth'", TextView.class);
    target.icAuthCom = Utils.findRequiredViewAsType(source, R.id.ic_auth_com, "field 'icAuthCom'", ImageView.class);
    target.tvComAuth = Utils.findRequiredViewAsType(source, R.id.tv_com_auth, "field 'tvComAuth'", TextView.class);
    target.ivAuthStatus = Utils.findRequiredViewAsType(source, R.id.iv_auth_status, "field 'ivAuthStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pl_type, "field 'plType' and method 'onClick'");
    target.plType = Utils.castView(view, R.id.pl_type, "field 'plType'", PercentLinearLayout.class);
    view2131691439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
    // The back button has no field in the activity, so this class keeps the only reference to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131689751 = view;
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
    // Works on a local copy and refuses a second call instead of touching fields that are already
    // cleared.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field drops the activity's references to the views.
    target.tvHeadTitle = null;
    target.tvTitleInfo = null;
    target.ivTitleHint = null;
    target.rlParentAuthPer = null;
    target.rlParentAuthCom = null;
    target.rlParentAuthType = null;
    target.llPersonFail = null;
    target.tvReasonDes = null;
    target.tvTypeDes = null;
    target.ivNoAuthIcon = null;
    target.tvNoAuth = null;
    target.ivAuthType = null;
    target.tvName = null;
    target.tvLicense = null;
    target.tvType = null;
    target.llHasAuth = null;
    target.ivAuthPer = null;
    target.tvPerAuth = null;
    target.icAuthCom = null;
    target.tvComAuth = null;
    target.ivAuthStatus = null;
    target.plType = null;
    target.ivSort = null;

    // Each listener holds target, so removing them and clearing the fields lets the activity and
    // the views be released apart.
    view2131691430.setOnClickListener(null);
    view2131691430 = null;
    view2131691447.setOnClickListener(null);
    view2131691447 = null;
    view2131691450.setOnClickListener(null);
    view2131691450 = null;
    view2131691439.setOnClickListener(null);
    view2131691439 = null;
    view2131689751.setOnClickListener(null);
    view2131689751 = null;

    // Cleared last, so a repeated unbind hits the check above.
    this.target = null;
  }
}
