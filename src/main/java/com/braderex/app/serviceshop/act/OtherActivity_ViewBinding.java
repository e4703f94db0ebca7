/*
 * Binds OtherActivity's annotated view fields to views found in a source hierarchy and routes
 * clicks on four of them to its onClick, using Butter Knife's runtime helpers. The constructor
 * looks up each id, casts it to the field's declared type, and keeps each clickable view in a
 * private field. unbind is meant to run once: it nulls every bound field on the activity, detaches
 * the four click listeners and drops the target. A second call throws IllegalStateException.
 */
package com.braderex.app.serviceshop.act;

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

public class OtherActivity_ViewBinding<T extends OtherActivity> implements Unbinder {
  protected T target;

  /**
   * The four view fields hold the clickable views so that unbind can remove their listeners later.
   */
  private View view2131692651;

  private View view2131690610;

  private View view2131690628;

  private View view2131690611;

  @UiThread
  public OtherActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source. The description string names the
    // field and the method for that error.
    view = Utils.findRequiredView(source, R.id.iv_search_back, "field 'ivSearchBack' and method 'onClick'");
    // castView fails with a message naming the field if the view found is not an ImageView.
    target.ivSearchBack = Utils.castView(view, R.id.iv_search_back, "field 'ivSearchBack'", ImageView.class);
    view2131692651 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled. It then passes the view to onClick, which switches on its id.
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
    // Views with no click binding are found and cast in a single call.
    target.tvInfoTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_titlebar_title, "field 'tvInfoTitlebarTitle'", TextView.class);
    target.tvInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tvInfoTitle'", EditText.class);
    target.etGoodsSearch = Utils.findRequiredViewAsType(source, R.id.et_goods_search, "field 'etGoodsSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_goods_search_delete, "field 'ivGoodsSearchDelete' and method 'onClick'");
    target.ivGoodsSearchDelete = Utils.castView(view, R.id.iv_goods_search_delete, "field 'ivGoodsSearchDelete'", ImageView.class);
    view2131690628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.otherLv = Utils.findRequiredViewAsType(source, R.id.other_lv, "field 'otherLv'", PullToRefreshListView.class);
    view = Utils.findRequiredView(source, R.id.iv_search_right, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search_right, "field 'ivSearch'", ImageView.class);
    view2131690611 = view;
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
    // target is cleared at the end of unbind, so this check makes a second call fail instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields means the activity no longer holds references into the view tree after
    // unbinding.
    target.ivSearchBack = null;
    target.ivSearchMessage = null;
    target.tvInfoTitlebarTitle = null;
    target.tvInfoTitle = null;
    target.etGoodsSearch = null;
    target.ivGoodsSearchDelete = null;
    target.otherLv = null;
    target.ivSearch = null;

    // Each listener is removed before its view reference is dropped, because the listener itself
    // holds target.
    view2131692651.setOnClickListener(null);
    view2131692651 = null;
    view2131690610.setOnClickListener(null);
    view2131690610 = null;
    view2131690628.setOnClickListener(null);
    view2131690628 = null;
    view2131690611.setOnClickListener(null);
    view2131690611 = null;

    this.target = null;
  }
}
