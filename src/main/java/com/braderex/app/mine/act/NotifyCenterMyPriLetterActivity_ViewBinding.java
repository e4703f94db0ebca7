/*
 * Binds the ListView with id lv_notify_my_priletter into NotifyCenterMyPriLetterActivity's
 * lvPriletter. unbind undoes this by nulling the activity field and its own target reference, and
 * a repeated unbind fails with an IllegalStateException.
 */
package com.braderex.app.mine.act;

import android.os.Bundle;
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
import com.braderex.app.mine.adapter.NotifyCenterMyPriLetterAdapter;
import com.braderex.app.mine.bean.NotifyListBean;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.view.LoadingHelp;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import java.util.ArrayList;
import java.util.List;

/**
 * Binds the views of NotifyCenterMyPriLetterActivity by id. unbind reverses it.
 */
public class NotifyCenterMyPriLetterActivity_ViewBinding<T extends NotifyCenterMyPriLetterActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NotifyCenterMyPriLetterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The binding is complete after this single lookup, so the activity may use lvPriletter as
    // soon as the constructor returns.
    target.lvPriletter = Utils.findRequiredViewAsType(source, R.id.lv_notify_my_priletter, "field 'lvPriletter'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target signals that unbind already ran, and throwing here stops the activity field
    // from being touched twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvPriletter = null;


    this.target = null;
  }
}
