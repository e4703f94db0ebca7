/*
 * Fills the four view fields of a MemberMyInnovateActivity by looking up their ids under a source
 * view. Each lookup checks the view's type, so a missing or mismatched view fails at bind time
 * rather than later. unbind nulls those fields and the target. It can run once, and a repeat call
 * throws.
 */
package com.braderex.app.member.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.kdlibrary.View.NoScrollListView;
import com.zhy.android.percent.support.PercentLinearLayout;

public class MemberMyInnovateActivity_ViewBinding<T extends MemberMyInnovateActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MemberMyInnovateActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The id fl_member_innovate must resolve to a GridView. Otherwise findRequiredViewAsType
    // throws, with the quoted field name in the message.
    target.flMemberInnovate = Utils.findRequiredViewAsType(source, R.id.fl_member_innovate, "field 'flMemberInnovate'", GridView.class);
    target.lvMemberInnovateCreatorService = Utils.findRequiredViewAsType(source, R.id.lv_member_innovate_creator_service, "field 'lvMemberInnovateCreatorService'", NoScrollListView.class);
    target.svMemberInnovate = Utils.findRequiredViewAsType(source, R.id.sv_member_innovate, "field 'svMemberInnovate'", ScrollView.class);
    target.pllInnovateIndustry = Utils.findRequiredViewAsType(source, R.id.pll_innovate_industry, "field 'pllInnovateIndustry'", PercentLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks bindings already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flMemberInnovate = null;
    target.lvMemberInnovateCreatorService = null;
    target.svMemberInnovate = null;
    target.pllInnovateIndustry = null;

    // No listeners were attached, so clearing the fields and the target is all the teardown
    // needed.
    this.target = null;
  }
}
