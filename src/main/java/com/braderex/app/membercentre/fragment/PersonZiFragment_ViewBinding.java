/*
 * Binds PersonZiFragment's views from its layout through ButterKnife: sixteen fields are looked up
 * and cast, and thirteen views get a click listener that calls the fragment's onViewClicked. Each
 * clickable view is also kept in a private view field so that unbind can detach its listener
 * later. unbind nulls the fragment's fields, removes every listener and then drops the target, so
 * any call after that throws. The constructor and unbind both belong on the UI thread.
 */
package com.braderex.app.membercentre.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.app.act.custom.MyGridView;
import com.braderex.app.view.RoundImageView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class PersonZiFragment_ViewBinding<T extends PersonZiFragment> implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, which is how a repeated unbind is caught.
   */
  protected T target;

  /**
   * Holds the member icon view so unbind can remove its click listener; each view field below does
   * the same for the next clickable view, in the order the constructor binds them.
   */
  private View view2131700800;

  private View view2131700801;

  private View view2131700802;

  private View view2131700803;

  private View view2131700804;

  private View view2131700805;

  private View view2131700806;

  private View view2131700807;

  private View view2131700808;

  private View view2131700809;

  private View view2131700810;

  private View view2131700811;

  private View view2131700812;

  /**
   * source is the root searched for every id, and target receives the views; the whole layout must
   * be inflated before this runs.
   */
  @UiThread
  public PersonZiFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description if the layout has no
    // such id; castView throws the same way if the view is not a RoundImageView.
    view = Utils.findRequiredView(source, R.id.riv_member_icon, "field 'rivMemberIcon' and method 'onViewClicked'");
    target.rivMemberIcon = Utils.castView(view, R.id.riv_member_icon, "field 'rivMemberIcon'", RoundImageView.class);
    view2131700800 = view;
    // ButterKnife's DebouncingOnClickListener passes a click on to doClick only if no other
    // debounced click has run since the main thread last reached its queue, so a burst of taps on
    // any bound view within one pass reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, so the view keeps a reference to the fragment
        // until unbind removes the listener.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nike_name, "field 'tvNikeName' and method 'onViewClicked'");
    target.tvNikeName = Utils.castView(view, R.id.tv_nike_name, "field 'tvNikeName'", TextView.class);
    view2131700801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click method are found and cast in one call and need no view field, since
    // there is no listener to remove.
    target.llIcons = Utils.findRequiredViewAsType(source, R.id.ll_icons, "field 'llIcons'", LinearLayout.class);
    target.tvGrowthValue = Utils.findRequiredViewAsType(source, R.id.tv_growth_value, "field 'tvGrowthValue'", TextView.class);
    target.mgvMember = Utils.findRequiredViewAsType(source, R.id.mgv_member, "field 'mgvMember'", MyGridView.class);
    target.llZiyuan = Utils.findRequiredViewAsType(source, R.id.ll_ziyuan, "field 'llZiyuan'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_adv, "field 'ivAdv' and method 'onViewClicked'");
    target.ivAdv = Utils.castView(view, R.id.iv_adv, "field 'ivAdv'", ImageView.class);
    view2131700802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_be_member, "field 'tvBeMember' and method 'onViewClicked'");
    target.tvBeMember = Utils.castView(view, R.id.tv_be_member, "field 'tvBeMember'", TextView.class);
    view2131700803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlHasLogin = Utils.findRequiredViewAsType(source, R.id.rl_has_login, "field 'rlHasLogin'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    view2131700804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    view2131700805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_auth_com_icon, "field 'ivAuthComIcon' and method 'onViewClicked'");
    target.ivAuthComIcon = Utils.castView(view, R.id.iv_auth_com_icon, "field 'ivAuthComIcon'", ImageView.class);
    view2131700806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_auth_per_icon, "field 'ivAuthPerIcon' and method 'onViewClicked'");
    target.ivAuthPerIcon = Utils.castView(view, R.id.iv_auth_per_icon, "field 'ivAuthPerIcon'", ImageView.class);
    view2131700807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_be_member2, "field 'tvBeMember2' and method 'onViewClicked'");
    target.tvBeMember2 = Utils.castView(view, R.id.tv_be_member2, "field 'tvBeMember2'", TextView.class);
    view2131700808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_demand, "field 'llDemand' and method 'onViewClicked'");
    target.llDemand = Utils.castView(view, R.id.ll_demand, "field 'llDemand'", LinearLayout.class);
    view2131700809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.prsvZi = Utils.findRequiredViewAsType(source, R.id.prsv_zi, "field 'prsvZi'", PullToRefreshScrollView.class);
    // tv_privilege, and ll_order and ll_evaluate below, have no field in the fragment; they are
    // looked up only to attach a listener, and still get a view field so unbind can reach them.
    view = Utils.findRequiredView(source, R.id.tv_privilege, "method 'onViewClicked'");
    view2131700810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'onViewClicked'");
    view2131700811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_evaluate, "method 'onViewClicked'");
    view2131700812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the very end of unbind, so a second call fails here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the sixteen fields lets the fragment outlive its view hierarchy without holding on
    // to it.
    target.rivMemberIcon = null;
    target.tvNikeName = null;
    target.llIcons = null;
    target.tvGrowthValue = null;
    target.mgvMember = null;
    target.llZiyuan = null;
    target.ivAdv = null;
    target.tvBeMember = null;
    target.rlHasLogin = null;
    target.ivMessage = null;
    target.ivSetting = null;
    target.ivAuthComIcon = null;
    target.ivAuthPerIcon = null;
    target.tvBeMember2 = null;
    target.llDemand = null;
    target.prsvZi = null;

    // Each listener holds target, so removing it stops the detached view from keeping the fragment
    // alive. These fields are non-null here because findRequiredView throws rather than returning
    // null.
    view2131700800.setOnClickListener(null);
    view2131700800 = null;
    view2131700801.setOnClickListener(null);
    view2131700801 = null;
    view2131700802.setOnClickListener(null);
    view2131700802 = null;
    view2131700803.setOnClickListener(null);
    view2131700803 = null;
    view2131700804.setOnClickListener(null);
    view2131700804 = null;
    view2131700805.setOnClickListener(null);
    view2131700805 = null;
    view2131700806.setOnClickListener(null);
    view2131700806 = null;
    view2131700807.setOnClickListener(null);
    view2131700807 = null;
    view2131700808.setOnClickListener(null);
    view2131700808 = null;
    view2131700809.setOnClickListener(null);
    view2131700809 = null;
    view2131700810.setOnClickListener(null);
    view2131700810 = null;
    view2131700811.setOnClickListener(null);
    view2131700811 = null;
    view2131700812.setOnClickListener(null);
    view2131700812 = null;

    // Cleared last; the check at the top of unbind depends on it.
    this.target = null;
  }
}
