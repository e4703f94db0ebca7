/*
 * Connects ShopInfoFragment's annotated view fields to the views inside a root view and clears
 * them again on unbind. The constructor looks up each id with findRequiredViewAsType, which fails
 * when a view is missing or has the wrong type, and names the field in its message. unbind sets
 * every field and the stored target to null, so the fragment no longer holds views that have been
 * torn down.
 */
package com.braderex.app.serviceshop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.zhy.android.percent.support.PercentLinearLayout;

/**
 * The type parameter lets the same binding serve ShopInfoFragment and its subclasses.
 */
public class ShopInfoFragment_ViewBinding<T extends ShopInfoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ShopInfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each field is set from the view with the matching id in source; these ids must exist in the
    // layout that was inflated for the fragment.
    target.shopInfoFragmentIv = Utils.findRequiredViewAsType(source, R.id.shop_info_fragment_iv, "field 'shopInfoFragmentIv'", ImageView.class);
    target.shopInfoFragmentTitle = Utils.findRequiredViewAsType(source, R.id.shop_info_fragment_title, "field 'shopInfoFragmentTitle'", TextView.class);
    target.shopInfoFragmentCollection = Utils.findRequiredViewAsType(source, R.id.shop_info_fragment_collection, "field 'shopInfoFragmentCollection'", TextView.class);
    target.shopInfoFragmentPhone = Utils.findRequiredViewAsType(source, R.id.shop_info_fragment_phone, "field 'shopInfoFragmentPhone'", TextView.class);
    target.shopInfoFragmentAddress = Utils.findRequiredViewAsType(source, R.id.shop_info_fragment_address, "field 'shopInfoFragmentAddress'", TextView.class);
    target.shopInfoFragmentWebsite = Utils.findRequiredViewAsType(source, R.id.shop_info_fragment_website, "field 'shopInfoFragmentWebsite'", TextView.class);
    target.shopInfoFragmentIntroduce = Utils.findRequiredViewAsType(source, R.id.shop_info_fragment_introduce, "field 'shopInfoFragmentIntroduce'", TextView.class);
    target.shopInfoLl = Utils.findRequiredViewAsType(source, R.id.shop_info_ll, "field 'shopInfoLl'", PercentLinearLayout.class);
    target.pllPersonIcons = Utils.findRequiredViewAsType(source, R.id.pll_person_icons, "field 'pllPersonIcons'", PercentLinearLayout.class);
    target.shopInfoFragmentIndustry = Utils.findRequiredViewAsType(source, R.id.shop_info_fragment_industry, "field 'shopInfoFragmentIndustry'", TextView.class);
    target.shopInfoFragmentBusinessscope = Utils.findRequiredViewAsType(source, R.id.shop_info_fragment_businessscope, "field 'shopInfoFragmentBusinessscope'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shopInfoFragmentIv = null;
    target.shopInfoFragmentTitle = null;
    target.shopInfoFragmentCollection = null;
    target.shopInfoFragmentPhone = null;
    target.shopInfoFragmentAddress = null;
    target.shopInfoFragmentWebsite = null;
    target.shopInfoFragmentIntroduce = null;
    target.shopInfoLl = null;
    target.pllPersonIcons = null;
    target.shopInfoFragmentIndustry = null;
    target.shopInfoFragmentBusinessscope = null;

    // Dropping the target also drops this object's reference to the fragment.
    this.target = null;
  }
}
