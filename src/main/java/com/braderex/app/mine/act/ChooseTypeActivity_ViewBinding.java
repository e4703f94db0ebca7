/*
 * Assigns the ListView with id choose_type_lv from the source layout to ChooseTypeActivity's
 * chooseTypeLv, so the activity can use the list once this constructor returns. unbind may run
 * only once. After it, both the activity field and this binder's target are null.
 */
package com.braderex.app.mine.act;

import android.content.Intent;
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
import com.braderex.app.mine.adapter.ChooseTypeAdapter;
import com.braderex.app.mine.bean.TypeBean;
import com.braderex.app.utils.OkHttpUtil;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Binds the views of ChooseTypeActivity by id. unbind reverses it.
 */
public class ChooseTypeActivity_ViewBinding<T extends ChooseTypeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChooseTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The description string is what ButterKnife reports when the id is absent from source or the
    // view is not a ListView, so it should stay in step with the field name.
    target.chooseTypeLv = Utils.findRequiredViewAsType(source, R.id.choose_type_lv, "field 'chooseTypeLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reaching this point with a null target means unbind was already called, and the exception
    // makes a double unbind fail loudly instead of silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chooseTypeLv = null;


    this.target = null;
  }
}
