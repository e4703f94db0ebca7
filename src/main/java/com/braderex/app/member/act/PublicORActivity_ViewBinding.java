/*
 * Binds PublicORActivity's title, type, price and description views to its fields. Taps on the
 * type row and the publish button go to its onClick(View), which picks the action by id. Every
 * lookup is required, so a layout missing one of these ids, or holding it as another view type,
 * fails in the constructor. unbind() clears the fields and the two click listeners and can be
 * called only once.
 */
package com.braderex.app.member.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;

public class PublicORActivity_ViewBinding<T extends PublicORActivity> implements Unbinder {
  protected T target;

  /**
   * Kept for unbind() to remove the type row's click listener; view2131690860 does the same for
   * the publish button.
   */
  private View view2131690851;

  private View view2131690860;

  @UiThread
  public PublicORActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvOfferrewardTitle = Utils.findRequiredViewAsType(source, R.id.tv_offerreward_title, "field 'tvOfferrewardTitle'", EditText.class);
    target.tvMemberTypeItem = Utils.findRequiredViewAsType(source, R.id.tv_member_type_item, "field 'tvMemberTypeItem'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_member_or_type, "field 'rlMemberOrType' and method 'onClick'");
    target.rlMemberOrType = Utils.castView(view, R.id.rl_member_or_type, "field 'rlMemberOrType'", RelativeLayout.class);
    view2131690851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOfferrewardContent = Utils.findRequiredViewAsType(source, R.id.tv_offerreward_content, "field 'tvOfferrewardContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_offerreward_publish, "field 'tvOfferrewardPublish' and method 'onClick'");
    target.tvOfferrewardPublish = Utils.castView(view, R.id.tv_offerreward_publish, "field 'tvOfferrewardPublish'", TextView.class);
    view2131690860 = view;
    // Repeat taps that arrive before the main thread runs again are dropped, so a fast double tap
    // on publish reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOfferrewardMinprice = Utils.findRequiredViewAsType(source, R.id.tv_offerreward_minprice, "field 'tvOfferrewardMinprice'", EditText.class);
    target.tvOfferrewardMaxprice = Utils.findRequiredViewAsType(source, R.id.tv_offerreward_maxprice, "field 'tvOfferrewardMaxprice'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call so released views are never touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvOfferrewardTitle = null;
    target.tvMemberTypeItem = null;
    target.rlMemberOrType = null;
    target.tvOfferrewardContent = null;
    target.tvOfferrewardPublish = null;
    target.tvOfferrewardMinprice = null;
    target.tvOfferrewardMaxprice = null;

    view2131690851.setOnClickListener(null);
    view2131690851 = null;
    view2131690860.setOnClickListener(null);
    view2131690860 = null;

    // Clearing target last marks the binding as released for the check above.
    this.target = null;
  }
}
