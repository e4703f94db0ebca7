/*
 * Binds the activity's layout views to its fields and wires the back and message icons to its
 * onClick. The constructor looks up each required view by id in source, casts it to its type, and
 * attaches debounced click listeners that forward to target.onClick. unbind nulls every bound
 * field, detaches those two listeners and clears target, so a second unbind throws.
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

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.braderex.app.R;

public class ShopHomeListActivity_ViewBinding<T extends ShopHomeListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the back icon's click listener; the message view below is kept for
   * the same reason.
   */
  private View ivSearchBackView;

  private View ivSearchMessageView;

  @UiThread
  public ShopHomeListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, for the error raised when the id is
    // missing from source.
    view = Utils.findRequiredView(source, R.id.iv_search_back, "field 'ivSearchBack' and method 'onClick'");
    target.ivSearchBack = Utils.castView(view, R.id.iv_search_back, "field 'ivSearchBack'", ImageView.class);
    ivSearchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_message, "field 'ivSearchMessage' and method 'onClick'");
    target.ivSearchMessage = Utils.castView(view, R.id.iv_search_message, "field 'ivSearchMessage'", ImageView.class);
    ivSearchMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call.
    target.ivSearchPost = Utils.findRequiredViewAsType(source, R.id.iv_search_post, "field 'ivSearchPost'", ImageView.class);
    target.ivSearchShare = Utils.findRequiredViewAsType(source, R.id.iv_search_share, "field 'ivSearchShare'", ImageView.class);
    target.ivSearchRight = Utils.findRequiredViewAsType(source, R.id.iv_search_right, "field 'ivSearchRight'", ImageView.class);
    target.tvInfoTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_titlebar_title, "field 'tvInfoTitlebarTitle'", TextView.class);
    target.tvInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tvInfoTitle'", EditText.class);
    target.goodshomelistGv = Utils.findRequiredViewAsType(source, R.id.goodshomelist_gv, "field 'goodshomelistGv'", PullToRefreshGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSearchBack = null;
    target.ivSearchMessage = null;
    target.ivSearchPost = null;
    target.ivSearchShare = null;
    target.ivSearchRight = null;
    target.tvInfoTitlebarTitle = null;
    target.tvInfoTitle = null;
    target.goodshomelistGv = null;

    ivSearchBackView.setOnClickListener(null);
    ivSearchBackView = null;
    ivSearchMessageView.setOnClickListener(null);
    ivSearchMessageView = null;

    this.target = null;
  }
}
