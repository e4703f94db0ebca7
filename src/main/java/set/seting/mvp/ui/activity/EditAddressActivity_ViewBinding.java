/*
 * Binds the views of an EditAddressActivity layout to its annotated fields. The constructor finds
 * each view by id under the given root and throws, naming the field, if one is missing or has the
 * wrong type. unbind nulls the same fields and may run only once for each binding.
 */
package set.seting.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EditAddressActivity_ViewBinding implements Unbinder {
  private EditAddressActivity target;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // With no root given, the lookup starts at the window's decor view, so the content view must
    // already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target, View source) {
    this.target = target;

    target.tvTitleInfo = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitleInfo'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.vTitleLine = Utils.findRequiredView(source, R.id.v_title_line, "field 'vTitleLine'");
    target.editReceiveUsername = Utils.findRequiredViewAsType(source, R.id.edit_receive_username, "field 'editReceiveUsername'", TextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_edit_receive_username, "field 'etUserName'", EditText.class);
    target.etUserMoblie = Utils.findRequiredViewAsType(source, R.id.et_edit_receive_usermoblie, "field 'etUserMoblie'", EditText.class);
    target.tvUserArea = Utils.findRequiredViewAsType(source, R.id.tv_edit_receive_userarea, "field 'tvUserArea'", TextView.class);
    target.etDetailsAddress = Utils.findRequiredViewAsType(source, R.id.et_edit_receive_useraddress, "field 'etDetailsAddress'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAddressActivity target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleInfo = null;
    target.rlTitle = null;
    target.vTitleLine = null;
    target.editReceiveUsername = null;
    target.etUserName = null;
    target.etUserMoblie = null;
    target.tvUserArea = null;
    target.etDetailsAddress = null;
  }
}
