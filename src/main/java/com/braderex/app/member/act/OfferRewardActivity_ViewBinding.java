/*
 * Wires OfferRewardActivity's views to its fields and sends clicks on the back, right, message and
 * publish views to its single onClick(View), which tells them apart by id. The constructor looks
 * up each view under the given root and fails at once if one is absent or of the wrong type. It
 * keeps the clickable views so unbind() can later detach their listeners. unbind() may run at most
 * once per binding; after it, target and all kept views are null.
 */
package com.braderex.app.member.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braderex.app.R;

public class OfferRewardActivity_ViewBinding<T extends OfferRewardActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); null here means the bindings were already
   * released.
   */
  protected T target;

  /**
   * Holds the back view only so unbind() can remove its click listener; the other view fields
   * below play the same part for their views.
   */
  private View view2131692651;

  private View view2131690610;

  private View view2131690611;

  private View view2131690860;

  @UiThread
  public OfferRewardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_search_back, "field 'ivSearchBack' and method 'onClick'");
    target.ivSearchBack = Utils.castView(view, R.id.iv_search_back, "field 'ivSearchBack'", ImageView.class);
    view2131692651 = view;
    // The debouncing listener drops clicks that arrive before the main thread has run again after
    // an accepted one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_right, "field 'ivSearchRight' and method 'onClick'");
    target.ivSearchRight = Utils.castView(view, R.id.iv_search_right, "field 'ivSearchRight'", ImageView.class);
    view2131690611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_message, "field 'ivSearchMessage' and method 'onClick'");
    target.ivSearchMessage = Utils.castView(view, R.id.iv_search_message, "field 'ivSearchMessage'", ImageView.class);
    view2131690610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvInfoTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_titlebar_title, "field 'tvInfoTitlebarTitle'", TextView.class);
    target.tvInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tvInfoTitle'", EditText.class);
    target.lvOfferrewardContent = Utils.findRequiredViewAsType(source, R.id.lv_offerreward_content, "field 'lvOfferrewardContent'", PullToRefreshListView.class);
    // llView is bound as a plain View with no cast, so any view type with this id is accepted.
    target.llView = Utils.findRequiredView(source, R.id.ll_view, "field 'llView'");
    view = Utils.findRequiredView(source, R.id.tv_offerreward_publish, "field 'tvOfferrewardPublish' and method 'onClick'");
    target.tvOfferrewardPublish = Utils.castView(view, R.id.tv_offerreward_publish, "field 'tvOfferrewardPublish'", TextView.class);
    view2131690860 = view;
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
    // A second unbind() fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivSearchBack = null;
    target.ivSearchRight = null;
    target.ivSearchMessage = null;
    target.tvInfoTitlebarTitle = null;
    target.tvInfoTitle = null;
    target.lvOfferrewardContent = null;
    target.llView = null;
    target.tvOfferrewardPublish = null;

    view2131692651.setOnClickListener(null);
    view2131692651 = null;
    view2131690611.setOnClickListener(null);
    view2131690611 = null;
    view2131690610.setOnClickListener(null);
    view2131690610 = null;
    view2131690860.setOnClickListener(null);
    view2131690860 = null;

    this.target = null;
  }
}
