/*
 * Fills the view fields of a MemberDetailActivity from a layout root and sends clicks on two of
 * those views to the activity's onClick. The constructor looks up each view by id, checks its
 * type, and stores it in the target. The two clickable views are also kept in this object's own
 * fields so that unbind can detach their listeners. unbind clears every field and the target, so
 * it works once per constructor call.
 */
package com.braderex.app.member.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;

public class MemberDetailActivity_ViewBinding<T extends MemberDetailActivity> implements Unbinder {
  protected T target;

  private View view2131692102;

  private View view2131692103;

  @UiThread
  public MemberDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the quoted description names the field in
    // that error. The view with id tv_map_detail_bottom_add_cart is what fills tv_communicate.
    view = Utils.findRequiredView(source, R.id.tv_map_detail_bottom_add_cart, "field 'tv_communicate' and method 'onClick'");
    target.tv_communicate = Utils.castView(view, R.id.tv_map_detail_bottom_add_cart, "field 'tv_communicate'", TextView.class);
    // The view is kept here because unbind nulls the target's field but still needs the view to
    // remove its click listener.
    view2131692102 = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread, so
    // a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_map_detail_bottom_buy_now, "field 'tv_buy' and method 'onClick'");
    target.tv_buy = Utils.castView(view, R.id.tv_map_detail_bottom_buy_now, "field 'tv_buy'", TextView.class);
    view2131692103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views get no listeners, so they are only assigned to the target and nothing is
    // kept here.
    target.tv_star_mun = Utils.findRequiredViewAsType(source, R.id.tv_star_mun, "field 'tv_star_mun'", TextView.class);
    target.member_tv_unit_price = Utils.findRequiredViewAsType(source, R.id.member_tv_unit_price, "field 'member_tv_unit_price'", TextView.class);
    target.member_tv_unit_time = Utils.findRequiredViewAsType(source, R.id.member_tv_unit_time, "field 'member_tv_unit_time'", TextView.class);
    target.member_iv_detail_name = Utils.findRequiredViewAsType(source, R.id.member_iv_detail_name, "field 'member_iv_detail_name'", ImageView.class);
    target.member_view_name_bg = Utils.findRequiredView(source, R.id.member_view_name_bg, "field 'member_view_name_bg'");
    target.member_iv_detail = Utils.findRequiredViewAsType(source, R.id.member_iv_detail, "field 'member_iv_detail'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_communicate = null;
    target.tv_buy = null;
    target.tv_star_mun = null;
    target.member_tv_unit_price = null;
    target.member_tv_unit_time = null;
    target.member_iv_detail_name = null;
    target.member_view_name_bg = null;
    target.member_iv_detail = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, and through
    // them the activity.
    view2131692102.setOnClickListener(null);
    view2131692102 = null;
    view2131692103.setOnClickListener(null);
    view2131692103 = null;

    // Clearing the target is what makes a later unbind call throw.
    this.target = null;
  }
}
