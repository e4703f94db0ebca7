/*
 * Binds the views of a real-name info screen into fields of PersonRealNameInfoActivity and sends
 * clicks on three of them to its onViewClicked method. The constructor looks up every view by id
 * under the source view. ButterKnife's required lookups throw if an id is absent or has the wrong
 * type. The three clickable views are also kept in this object's own fields so that unbind can
 * later detach their listeners. unbind may run once: it nulls the activity's fields and the kept
 * views, and a second call throws IllegalStateException.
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

import set.view.ClearableEditText;

public class PersonRealNameInfoActivity_ViewBinding implements Unbinder {
  private PersonRealNameInfoActivity target;

  private View viewRealNameSubmit;

  private View viewToUpdatePhone;

  private View viewGetAuthcode;

  @UiThread
  public PersonRealNameInfoActivity_ViewBinding(PersonRealNameInfoActivity target) {
    // The window's decor view is the root, so ids are searched across the whole activity layout;
    // the content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonRealNameInfoActivity_ViewBinding(final PersonRealNameInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted description is only used in the exception message when the view is missing or of
    // another type.
    target.rlAuthCode = Utils.findRequiredViewAsType(source, R.id.rl_auth_code, "field 'rlAuthCode'", RelativeLayout.class);
    target.etRealNameName = Utils.findRequiredViewAsType(source, R.id.et_real_name_name, "field 'etRealNameName'", ClearableEditText.class);
    target.etRealNameId = Utils.findRequiredViewAsType(source, R.id.et_real_name_id, "field 'etRealNameId'", ClearableEditText.class);
    target.etRealNameMobile = Utils.findRequiredViewAsType(source, R.id.et_real_name_mobile, "field 'etRealNameMobile'", ClearableEditText.class);
    // The view is found once, then cast for the field and kept in viewToUpdatePhone, so unbind can
    // clear the listener of the very view that got it.
    view = Utils.findRequiredView(source, R.id.tv_to_update_phone, "field 'tvToUpdatePhone' and method 'onViewClicked'");
    target.tvToUpdatePhone = Utils.castView(view, R.id.tv_to_update_phone, "field 'tvToUpdatePhone'", TextView.class);
    viewToUpdatePhone = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier debounced
    // click is still pending on the main thread, so a quick double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same method, so the activity must tell them apart by v's
        // id.
        target.onViewClicked(v);
      }
    });
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_authcode, "field 'tvGetAuthcode' and method 'onViewClicked'");
    target.tvGetAuthcode = Utils.castView(view, R.id.tv_get_authcode, "field 'tvGetAuthcode'", TextView.class);
    viewGetAuthcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_real_name_submit, "field 'tvRealNameSubmit' and method 'onViewClicked'");
    target.tvRealNameSubmit = Utils.castView(view, R.id.tv_real_name_submit, "field 'tvRealNameSubmit'", TextView.class);
    viewRealNameSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonRealNameInfoActivity target = this.target;
    // Clearing target first makes any later call to unbind fail here instead of touching views
    // that have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAuthCode = null;
    target.etRealNameName = null;
    target.etRealNameId = null;
    target.etRealNameMobile = null;
    target.tvToUpdatePhone = null;
    target.etAuthCode = null;
    target.tvGetAuthcode = null;
    target.tvPoint = null;
    target.tvRealNameSubmit = null;

    // The listener is removed before the reference is dropped, because each anonymous listener
    // captures target and would keep the activity reachable from the view.
    viewToUpdatePhone.setOnClickListener(null);
    viewToUpdatePhone = null;
    viewGetAuthcode.setOnClickListener(null);
    viewGetAuthcode = null;
    viewRealNameSubmit.setOnClickListener(null);
    viewRealNameSubmit = null;
  }
}
