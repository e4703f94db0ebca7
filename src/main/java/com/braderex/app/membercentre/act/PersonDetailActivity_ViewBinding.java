/*
 * Butter Knife binding for PersonDetailActivity: the constructor looks up four views in source and
 * assigns them to the target's fields. unbind clears them and may run only once per binding.
 */
package com.braderex.app.membercentre.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;
import set.view.ContainsEmojiEditText;

public class PersonDetailActivity_ViewBinding<T extends PersonDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PersonDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if the view is missing or is not of
    // the given class.
    target.detailAddressCancel = Utils.findRequiredViewAsType(source, R.id.detail_address_cancel, "field 'detailAddressCancel'", TextView.class);
    target.detailAddressFinish = Utils.findRequiredViewAsType(source, R.id.detail_address_finish, "field 'detailAddressFinish'", TextView.class);
    target.setAddressContant = Utils.findRequiredViewAsType(source, R.id.set_address_contant, "field 'setAddressContant'", ContainsEmojiEditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind nulls target on its first run, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops them holding views after unbinding.
    target.detailAddressCancel = null;
    target.detailAddressFinish = null;
    target.setAddressContant = null;
    target.title = null;
  }
}
