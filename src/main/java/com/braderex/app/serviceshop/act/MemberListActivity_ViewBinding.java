/*
 * Connects MemberListActivity to its layout. The constructor finds each view in source and copies
 * it into the target's fields, then attaches a debouncing listener that passes clicks to
 * target.onClick. unbind clears the fields and the listeners in one pass.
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

import com.braderex.app.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * Binds the title views and list of the older MemberListActivity, and its back, message, search
 * and cart clicks to onClick.
 */
public class MemberListActivity_ViewBinding<T extends MemberListActivity> implements Unbinder {
  protected T target;

  /**
   * Each view that is given a listener is also kept in its own field so that unbind can detach the
   * listener. This still works after the target's view fields have been nulled.
   */
  private View view_iv_search_back;

  private View view_iv_search_message;

  private View view_iv_search_right;

  /**
   * The shopcart view has no field on the target, so this reference is the only one the binding
   * holds for it.
   */
  private View view_shopcart;

  @UiThread
  public MemberListActivity_ViewBinding(T target) {
    // Uses the window's decor view as the search root. The activity's content must be set before
    // this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_search_back, "field 'ivSearchBack' and method 'onClick'");
    target.ivSearchBack = Utils.castView(view, R.id.iv_search_back, "field 'ivSearchBack'", ImageView.class);
    view_iv_search_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same onClick, so the target has to tell them apart by
        // the view it receives, for example by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_message, "field 'ivSearchMessage' and method 'onClick'");
    target.ivSearchMessage = Utils.castView(view, R.id.iv_search_message, "field 'ivSearchMessage'", ImageView.class);
    view_iv_search_message = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvInfoTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_titlebar_title, "field 'tvInfoTitlebarTitle'", TextView.class);
    // The title field is cast to EditText, so the view with this id in the layout must be an
    // EditText or a subclass of it. Otherwise the bind fails.
    target.tvInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tvInfoTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search_right, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search_right, "field 'ivSearch'", ImageView.class);
    view_iv_search_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.memberListLv = Utils.findRequiredViewAsType(source, R.id.member_list_lv, "field 'memberListLv'", PullToRefreshListView.class);
    // Only a click handler is bound for shopcart. No view is stored on the target.
    view = Utils.findRequiredView(source, R.id.shopcart, "method 'onClick'");
    view_shopcart = view;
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
    // A second unbind throws, because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSearchBack = null;
    target.ivSearchMessage = null;
    target.tvInfoTitlebarTitle = null;
    target.tvInfoTitle = null;
    target.ivSearch = null;
    target.memberListLv = null;

    // The listeners are detached through the saved views, not through the target, so shopcart is
    // covered even though the target has no field for it.
    view_iv_search_back.setOnClickListener(null);
    view_iv_search_back = null;
    view_iv_search_message.setOnClickListener(null);
    view_iv_search_message = null;
    view_iv_search_right.setOnClickListener(null);
    view_iv_search_right = null;
    view_shopcart.setOnClickListener(null);
    view_shopcart = null;

    this.target = null;
  }
}
