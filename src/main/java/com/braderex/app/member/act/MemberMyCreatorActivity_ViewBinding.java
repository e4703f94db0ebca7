/*
 * Looks up MemberMyCreatorActivity's service list by id, stores it in lvMemberCreatorService, and
 * clears that field again when unbind is called.
 */
package com.braderex.app.member.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;

/**
 * Binds MemberMyCreatorActivity's service group list.
 */
public class MemberMyCreatorActivity_ViewBinding<T extends MemberMyCreatorActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MemberMyCreatorActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout has no lv_member_creator_service view or that
    // view is not a ListView.
    target.lvMemberCreatorService = Utils.findRequiredViewAsType(source, R.id.lv_member_creator_service, "field 'lvMemberCreatorService'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvMemberCreatorService = null;


    this.target = null;
  }
}
