/*
 * Stores the ListView with id lv_notify_system in NotifyCenterTransActivity's lvNotify. unbind
 * clears the field and the target, and it throws if the bindings are already cleared.
 */
package com.braderex.app.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.mine.adapter.NotifyCenterTransAdapter;
import com.braderex.app.mine.bean.NotifyListBean;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.kdlibrary.View.ConfirmTipsDialog;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Binds the views of NotifyCenterTransActivity by id. unbind reverses it.
 */
public class NotifyCenterTransActivity_ViewBinding<T extends NotifyCenterTransActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NotifyCenterTransActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // This is the same id lv_notify_system that NotifyCenterSystemActivity_ViewBinding looks up,
    // so this activity's layout must also define a ListView with that id.
    target.lvNotify = Utils.findRequiredViewAsType(source, R.id.lv_notify_system, "field 'lvNotify'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Repeated unbind calls fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvNotify = null;


    this.target = null;
  }
}
