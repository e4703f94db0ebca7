/*
 * Finds the six widgets PerfectUserInfoActivity uses and assigns them to its annotated fields.
 * unbind clears them again. Unlike the login binding it attaches no listeners, since the activity
 * wires its own in initWidget.
 */
package com.braderex.app.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.login.R;
import com.braderex.common.ui.widget.CommonTitleBar;

public class PerfectUserInfoActivity_ViewBinding implements Unbinder {
  private PerfectUserInfoActivity target;

  @UiThread
  public PerfectUserInfoActivity_ViewBinding(PerfectUserInfoActivity target) {
    // The decor view root means the lookups span the whole window, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerfectUserInfoActivity_ViewBinding(PerfectUserInfoActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is absent or the view has another
    // type, so the layout must hold all six with these types.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.llDesc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'llDesc'", LinearLayout.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etRecommendCode = Utils.findRequiredViewAsType(source, R.id.et_recommend_code, "field 'etRecommendCode'", EditText.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerfectUserInfoActivity target = this.target;
    // Like the login binding, a second unbind throws, so it must be called once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views once the screen is torn
    // down.
    target.titleBar = null;
    target.llDesc = null;
    target.ivUserAvatar = null;
    target.etUsername = null;
    target.etRecommendCode = null;
    target.btnOk = null;
  }
}
