/*
 * Connects the activity's annotated view fields to the views of its layout and releases them
 * again. The one-argument constructor uses the window's decor view as the search root; the
 * two-argument one looks up each of the four views by id with a required, type-checked lookup and
 * stores it on the target. unbind nulls the same four fields.
 */
package com.braderex.app.message.messagelist.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.message.R;
import com.braderex.common.ui.widget.CommonTitleBar;

public class WebMessageDetailActivity_ViewBinding implements Unbinder {
  private WebMessageDetailActivity target;

  @UiThread
  public WebMessageDetailActivity_ViewBinding(WebMessageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebMessageDetailActivity_ViewBinding(WebMessageDetailActivity target, View source) {
    this.target = target;

    // A missing view, or one of another type, makes the lookup throw with the field named in the
    // message.
    target.webMsgTitle = Utils.findRequiredViewAsType(source, R.id.web_msg_title, "field 'webMsgTitle'", CommonTitleBar.class);
    target.activityDetails = Utils.findRequiredViewAsType(source, R.id.activity_details, "field 'activityDetails'", TextView.class);
    target.activityDetailsTime = Utils.findRequiredViewAsType(source, R.id.activity_details_time, "field 'activityDetailsTime'", TextView.class);
    target.activityMessageWebView = Utils.findRequiredViewAsType(source, R.id.activity_message_webView, "field 'activityMessageWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebMessageDetailActivity target = this.target;
    // A second unbind throws, because the target reference is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webMsgTitle = null;
    target.activityDetails = null;
    target.activityDetailsTime = null;
    target.activityMessageWebView = null;
  }
}
