/*
 * Connects the activity's view fields to the inflated layout and later releases them. The
 * constructor looks up each id in source and assigns the view to the matching field of target,
 * checking its type. unbind sets those fields and the stored target back to null. A binding can be
 * unbound only once, and the activity's fields hold views only between these two calls.
 */
package com.braderex.app.servicemall.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braderex.app.R;

public class PutTogetherCardActivity_ViewBinding<T extends PutTogetherCardActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PutTogetherCardActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws when an id is missing from source, and its message names
    // the field.
    target.togetherTitle = Utils.findRequiredViewAsType(source, R.id.together_title, "field 'togetherTitle'", TextView.class);
    target.togetherListView = Utils.findRequiredViewAsType(source, R.id.together_listView, "field 'togetherListView'", PullToRefreshListView.class);
    target.titleLl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'titleLl'", LinearLayout.class);
    target.nodataPic = Utils.findRequiredViewAsType(source, R.id.nodata_pic, "field 'nodataPic'", ImageView.class);
    target.nodataText = Utils.findRequiredViewAsType(source, R.id.nodata_text, "field 'nodataText'", TextView.class);
    target.orderlistBtMore = Utils.findRequiredViewAsType(source, R.id.orderlist_bt_more, "field 'orderlistBtMore'", Button.class);
    target.orderlist_nodata = Utils.findRequiredView(source, R.id.orderlist_nodata, "field 'orderlist_nodata'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.card_show = Utils.findRequiredViewAsType(source, R.id.card_show, "field 'card_show'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.togetherTitle = null;
    target.togetherListView = null;
    target.titleLl = null;
    target.nodataPic = null;
    target.nodataText = null;
    target.orderlistBtMore = null;
    target.orderlist_nodata = null;
    target.title = null;
    target.card_show = null;

    this.target = null;
  }
}
