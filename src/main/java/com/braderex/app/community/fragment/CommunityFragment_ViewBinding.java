/*
 * Fills the three @BindView fields of CommunityFragment from the inflated view by id, and unbind
 * sets them back to null. A second unbind throws IllegalStateException.
 */
package com.braderex.app.community.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braderex.app.R;

public class CommunityFragment_ViewBinding<T extends CommunityFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CommunityFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong type, and the message names the field
    // that failed.
    target.lvCommunityContent = Utils.findRequiredViewAsType(source, R.id.lv_community_content, "field 'lvCommunityContent'", PullToRefreshListView.class);
    target.itemInfoNotifyTv = Utils.findRequiredViewAsType(source, R.id.item_info_notify_tv, "field 'itemInfoNotifyTv'", TextView.class);
    target.llSendPost = Utils.findRequiredViewAsType(source, R.id.ll_community_send_posts, "field 'llSendPost'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvCommunityContent = null;
    target.itemInfoNotifyTv = null;
    target.llSendPost = null;

    // Clearing target is what makes a repeated unbind fail the check above.
    this.target = null;
  }
}
