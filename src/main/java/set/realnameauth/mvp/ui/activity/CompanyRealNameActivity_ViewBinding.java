/*
 * Binds CompanyRealNameActivity's annotated fields to views found under a root view and connects
 * three click listeners to onViewClicked. The constructor fills every field, and
 * Utils.findRequiredView fails if a required id is absent from the layout. It keeps the three
 * clickable views so that unbind can detach their listeners. unbind nulls the activity's view
 * fields and listeners and may run only once.
 */
package set.realnameauth.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.common.ui.widget.CommonTitleBar;

import set.view.ClearableEditText;

public class CompanyRealNameActivity_ViewBinding implements Unbinder {
  private CompanyRealNameActivity target;

  private View toUpdatePhoneView;

  private View getAuthcodeView;

  private View realNameSubmitView;

  @UiThread
  public CompanyRealNameActivity_ViewBinding(CompanyRealNameActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be in the
    // window when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyRealNameActivity_ViewBinding(final CompanyRealNameActivity target, View source) {
    this.target = target;

    View view;
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", CommonTitleBar.class);
    target.etRealComName = Utils.findRequiredViewAsType(source, R.id.et_real_com_name, "field 'etRealComName'", ClearableEditText.class);
    target.etRealNameId = Utils.findRequiredViewAsType(source, R.id.et_real_name_id, "field 'etRealNameId'", ClearableEditText.class);
    target.etRealCallName = Utils.findRequiredViewAsType(source, R.id.et_real_call_name, "field 'etRealCallName'", ClearableEditText.class);
    target.etRealNameMobile = Utils.findRequiredViewAsType(source, R.id.et_real_name_mobile, "field 'etRealNameMobile'", ClearableEditText.class);
    // Each clickable view is looked up, cast separately, and kept in a field. Its
    // DebouncingOnClickListener, which ButterKnife uses to drop rapid repeat clicks, forwards the
    // click to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_to_update_phone, "field 'tvToUpdatePhone' and method 'onViewClicked'");
    target.tvToUpdatePhone = Utils.castView(view, R.id.tv_to_update_phone, "field 'tvToUpdatePhone'", TextView.class);
    toUpdatePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Plain fields such as this one are found and cast in one step, because they have no listener
    // to keep.
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_authcode, "field 'tvGetAuthcode' and method 'onViewClicked'");
    target.tvGetAuthcode = Utils.castView(view, R.id.tv_get_authcode, "field 'tvGetAuthcode'", TextView.class);
    getAuthcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlAuthCode = Utils.findRequiredViewAsType(source, R.id.rl_auth_code, "field 'rlAuthCode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_real_name_submit, "field 'tvRealNameSubmit' and method 'onViewClicked'");
    target.tvRealNameSubmit = Utils.castView(view, R.id.tv_real_name_submit, "field 'tvRealNameSubmit'", TextView.class);
    realNameSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyRealNameActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer holds these views.
    target.llTitle = null;
    target.etRealComName = null;
    target.etRealNameId = null;
    target.etRealCallName = null;
    target.etRealNameMobile = null;
    target.tvToUpdatePhone = null;
    target.etAuthCode = null;
    target.tvGetAuthcode = null;
    target.rlAuthCode = null;
    target.tvRealNameSubmit = null;

    // Removes the listeners so the views stop referring back to the activity through them.
    toUpdatePhoneView.setOnClickListener(null);
    toUpdatePhoneView = null;
    getAuthcodeView.setOnClickListener(null);
    getAuthcodeView = null;
    realNameSubmitView.setOnClickListener(null);
    realNameSubmitView = null;
  }
}
