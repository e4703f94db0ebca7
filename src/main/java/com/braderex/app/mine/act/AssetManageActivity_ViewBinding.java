/*
 * Looks up the asset list view of AssetManageActivity's layout and stores it in lvAssetManage.
 * unbind clears that field and the target, and throws if it is called again.
 */
package com.braderex.app.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;

import java.lang.IllegalStateException;
import java.lang.Override;

public class AssetManageActivity_ViewBinding<T extends AssetManageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AssetManageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lvAssetManage = Utils.findRequiredViewAsType(source, R.id.lv_asset_manage, "field 'lvAssetManage'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Setting this.target to null at the end makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvAssetManage = null;

    this.target = null;
  }
}
