/*
 * Binds five views of ChannelActivity's layout to its fields and sends clicks on the cancel and
 * edit views to its onClick. The two clickable views are kept here so that unbind can remove their
 * listeners after clearing the target's fields.
 */
package com.braderex.app.community.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.app.view.SearchFlowLayout;

public class ChannelActivity_ViewBinding<T extends ChannelActivity> implements Unbinder {
  protected T target;

  private View ivChannelCancelView;
  private View tvChannelEditView;

  @UiThread
  public ChannelActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description names the
    // field and the method for that error.
    view = Utils.findRequiredView(source, R.id.iv_channel_cancel, "field 'ivChannelCancel' and method 'onClick'");
    target.ivChannelCancel = Utils.castView(view, R.id.iv_channel_cancel, "field 'ivChannelCancel'", ImageView.class);
    ivChannelCancelView = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks, so a fast double tap does
    // not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvChannelMine = Utils.findRequiredViewAsType(source, R.id.tv_channel_mine, "field 'tvChannelMine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_channel_edit, "field 'tvChannelEdit' and method 'onClick'");
    target.tvChannelEdit = Utils.castView(view, R.id.tv_channel_edit, "field 'tvChannelEdit'", TextView.class);
    tvChannelEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.glChannelMineContent = Utils.findRequiredViewAsType(source, R.id.gl_channel_mine_content, "field 'glChannelMineContent'", SearchFlowLayout.class);
    target.layoutChannel = Utils.findRequiredViewAsType(source, R.id.layout_channel, "field 'layoutChannel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of this method, so a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivChannelCancel = null;
    target.tvChannelMine = null;
    target.tvChannelEdit = null;
    target.glChannelMineContent = null;
    target.layoutChannel = null;

    // The listeners are removed so that the views no longer hold a reference to the activity.
    ivChannelCancelView.setOnClickListener(null);
    ivChannelCancelView = null;
    tvChannelEditView.setOnClickListener(null);
    tvChannelEditView = null;

    this.target = null;
  }
}
