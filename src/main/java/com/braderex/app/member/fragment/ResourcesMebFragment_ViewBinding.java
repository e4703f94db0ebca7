/*
 * Binds ResourcesMebFragment's nine views from its root view, wires four of them to its click
 * handlers, and undoes both on unbind. iv_meb_entry, member_reward_message and
 * tv_member_reward_block call onClick(View) with the clicked view so the fragment's switch can
 * tell them apart, while tv_rmember_resource_more calls the no-argument onClick. Each listener is
 * a DebouncingOnClickListener, which ignores a click that arrives before the previous one has been
 * handled.
 */
package com.braderex.app.member.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.braderex.app.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ResourcesMebFragment_ViewBinding<T extends ResourcesMebFragment> implements Unbinder {
  protected T target;

  /**
   * The four clickable views are kept here so unbind can detach their listeners after the
   * fragment's fields are cleared.
   */
  private View ivMebEntryView;

  private View tvRmemberResourceMoreView;

  private View tvRewardMessageView;

  private View tvMemberRewardBlockView;

  @UiThread
  public ResourcesMebFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    View view;
    // The view is fetched as a plain View for the listener and then cast for the field. A missing
    // id or wrong type throws an error naming the quoted field and method.
    view = Utils.findRequiredView(source, R.id.iv_meb_entry, "field 'ivMebEntry' and method 'onClick'");
    target.ivMebEntry = Utils.castView(view, R.id.iv_meb_entry, "field 'ivMebEntry'", ImageView.class);
    ivMebEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rmember_resource_more, "field 'tvRmemberResourceMore' and method 'onClick'");
    target.tvRmemberResourceMore = Utils.castView(view, R.id.tv_rmember_resource_more, "field 'tvRmemberResourceMore'", TextView.class);
    tvRmemberResourceMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.llMemberShopmark = Utils.findRequiredViewAsType(source, R.id.ll_cases_block, "field 'llMemberShopmark'", PercentLinearLayout.class);
    target.llLogined = Utils.findRequiredViewAsType(source, R.id.ll_resource_meb_logined, "field 'llLogined'", LinearLayout.class);
    target.llNoLogin = Utils.findRequiredViewAsType(source, R.id.ll_nolgoin, "field 'llNoLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.member_reward_message, "field 'tvRewardMessage' and method 'onClick'");
    target.tvRewardMessage = Utils.castView(view, R.id.member_reward_message, "field 'tvRewardMessage'", TextView.class);
    tvRewardMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member_reward_block, "field 'tvMemberRewardBlock' and method 'onClick'");
    target.tvMemberRewardBlock = Utils.castView(view, R.id.tv_member_reward_block, "field 'tvMemberRewardBlock'", TextView.class);
    tvMemberRewardBlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvMemberAction = Utils.findRequiredViewAsType(source, R.id.lv_member_action, "field 'lvMemberAction'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.convenientBanner = null;
    target.ivMebEntry = null;
    target.tvRmemberResourceMore = null;
    target.llMemberShopmark = null;
    target.llLogined = null;
    target.llNoLogin = null;
    target.tvRewardMessage = null;
    target.tvMemberRewardBlock = null;
    target.lvMemberAction = null;

    // Listeners are removed before the references are dropped, so the views can no longer call
    // into the fragment.
    ivMebEntryView.setOnClickListener(null);
    ivMebEntryView = null;
    tvRmemberResourceMoreView.setOnClickListener(null);
    tvRmemberResourceMoreView = null;
    tvRewardMessageView.setOnClickListener(null);
    tvRewardMessageView = null;
    tvMemberRewardBlockView.setOnClickListener(null);
    tvMemberRewardBlockView = null;

    this.target = null;
  }
}
