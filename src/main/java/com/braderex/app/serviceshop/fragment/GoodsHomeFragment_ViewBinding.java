/*
 * Connects the fragment's six @BindView fields to views of the inflated layout and clears them
 * again. The constructor finds each view by id in source and casts it to the field's type; unbind
 * sets the same fields to null and then drops the target.
 */
package com.braderex.app.serviceshop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.braderex.app.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class GoodsHomeFragment_ViewBinding<T extends GoodsHomeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GoodsHomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in its message.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.fragmentGoodshomeName = Utils.findRequiredViewAsType(source, R.id.fragment_goodshome_name, "field 'fragmentGoodshomeName'", TextView.class);
    target.fragmentGoodshomeRl = Utils.findRequiredViewAsType(source, R.id.fragment_goodshome_rl, "field 'fragmentGoodshomeRl'", PercentRelativeLayout.class);
    target.fragmentGoodshomeLl = Utils.findRequiredViewAsType(source, R.id.fragment_goodshome_ll, "field 'fragmentGoodshomeLl'", LinearLayout.class);
    target.fragmentGoodshomeMore = Utils.findRequiredViewAsType(source, R.id.fragment_goodshome_more, "field 'fragmentGoodshomeMore'", TextView.class);
    target.svGoodshome = Utils.findRequiredViewAsType(source, R.id.sv_goodshome, "field 'svGoodshome'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.convenientBanner = null;
    target.fragmentGoodshomeName = null;
    target.fragmentGoodshomeRl = null;
    target.fragmentGoodshomeLl = null;
    target.fragmentGoodshomeMore = null;
    target.svGoodshome = null;

    this.target = null;
  }
}
