/*
 * Puts the ListView with id lv_notify_center from the source layout into NotifyCenterActivity's
 * lvNotifyCenter. unbind clears that field and this binder's target, and any later call throws, so
 * each binder supports exactly one bind and one unbind.
 */
package com.braderex.app.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.mine.adapter.NotifyCenterAdapter;
import com.braderex.app.mine.bean.NotifyListBean;
import com.braderex.app.utils.OkHttpUtil;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import java.util.ArrayList;
import java.util.List;

/**
 * Binds the views of NotifyCenterActivity by id. unbind reverses it.
 */
public class NotifyCenterActivity_ViewBinding<T extends NotifyCenterActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NotifyCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The lookup fails with the field description if the layout lacks lv_notify_center or holds a
    // different view type there.
    target.lvNotifyCenter = Utils.findRequiredViewAsType(source, R.id.lv_notify_center, "field 'lvNotifyCenter'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The local copy of target is read before this.target is nulled, so the field can still be
    // cleared through it below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvNotifyCenter = null;


    this.target = null;
  }
}
