/*
 * Binds a ConsumptionMebFragment to its inflated view. It fills the banner, content container,
 * resource label and four clickable entries, and sends each entry's click to onClick(View) with
 * the clicked view. The four private fields hold the clickable views, so unbind can remove their
 * listeners after clearing the fragment's fields. Construct once on the UI thread with the
 * fragment's root view, and unbind once when that view is discarded.
 */
package com.braderex.app.member.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.braderex.app.R;

/**
 * Binds ConsumptionMebFragment's banner, entry images and block container, and routes the four entry clicks to onClick(View).
 */
public class ConsumptionMebFragment_ViewBinding<T extends ConsumptionMebFragment> implements Unbinder {
  /**
   * The bound fragment. It is null after unbind, and that null makes a repeated unbind throw.
   */
  protected T target;

  /**
   * This field and the three below are the clickable entries, kept for listener removal in unbind.
   */
  private View viewWantBusiness;

  private View viewWantInnvote;

  private View viewTvKnowClub;

  private View viewTvAddClub;

  /**
   * The constructor runs on the UI thread. Every lookup is required, so a missing id or wrong view
   * type throws IllegalStateException and stops the binding.
   */
  @UiThread
  public ConsumptionMebFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.llMemberContent = Utils.findRequiredViewAsType(source, R.id.ll_member_content, "field 'llMemberContent'", LinearLayout.class);
    target.tvMemberResource = Utils.findRequiredViewAsType(source, R.id.tv_member_resource, "field 'tvMemberResource'", TextView.class);
    // The view with id want_business is stored in ivMemberInnovate, and want_innvote is stored
    // below in ivMemberBusiness. Code that touches either image must use these pairings.
    view = Utils.findRequiredView(source, R.id.want_business, "field 'ivMemberInnovate' and method 'onClick'");
    target.ivMemberInnovate = Utils.castView(view, R.id.want_business, "field 'ivMemberInnovate'", ImageView.class);
    viewWantBusiness = view;
    // All four listeners call the same onClick(View), which must branch on the clicked view's id.
    // The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.want_innvote, "field 'ivMemberBusiness' and method 'onClick'");
    target.ivMemberBusiness = Utils.castView(view, R.id.want_innvote, "field 'ivMemberBusiness'", ImageView.class);
    viewWantInnvote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text view with id tv_know_club is stored in the field spelled tvKonwClub.
    view = Utils.findRequiredView(source, R.id.tv_know_club, "field 'tvKonwClub' and method 'onClick'");
    target.tvKonwClub = Utils.castView(view, R.id.tv_know_club, "field 'tvKonwClub'", TextView.class);
    viewTvKnowClub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_club, "field 'tvAddClub' and method 'onClick'");
    target.tvAddClub = Utils.castView(view, R.id.tv_add_club, "field 'tvAddClub'", TextView.class);
    viewTvAddClub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if the binding has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.convenientBanner = null;
    target.ivMemberInnovate = null;
    target.ivMemberBusiness = null;
    target.llMemberContent = null;
    target.tvMemberResource = null;
    target.tvAddClub = null;
    target.tvKonwClub = null;

    // Clears each click listener before dropping the reference, so the views stop holding
    // listeners that capture the fragment.
    viewWantBusiness.setOnClickListener(null);
    viewWantBusiness = null;
    viewWantInnvote.setOnClickListener(null);
    viewWantInnvote = null;
    viewTvKnowClub.setOnClickListener(null);
    viewTvKnowClub = null;
    viewTvAddClub.setOnClickListener(null);
    viewTvAddClub = null;

    // Clearing target last makes any later unbind call fail at the null check.
    this.target = null;
  }
}
