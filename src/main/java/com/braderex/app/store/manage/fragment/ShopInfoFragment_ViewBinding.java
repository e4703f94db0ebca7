/*
 * Connects ShopInfoFragment's view fields to the views inside a given layout, and clears them
 * again. The constructor looks up each id in source and writes the typed view straight into the
 * fragment's package-visible field, which is why it sits in the same package. unbind nulls all
 * eighteen fields and the target, so the fragment no longer holds those views; a second unbind
 * throws. The two lists must name the same fields, or a field would keep its old view after
 * unbind.
 */
package com.braderex.app.store.manage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.zhy.android.percent.support.PercentLinearLayout;

/**
 * The type parameter T lets a subclass of ShopInfoFragment be bound with the same field
 * assignments.
 */
public class ShopInfoFragment_ViewBinding<T extends ShopInfoFragment> implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind treats null as its already-cleared
   * marker.
   */
  protected T target;

  /**
   * Must run on the main thread. Each findRequiredViewAsType call throws when the id is absent
   * from source or the view is not of the given class, and the quoted field name goes into that
   * error message.
   */
  @UiThread
  public ShopInfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.shopInfoFragmentIv = Utils.findRequiredViewAsType(source, R.id.shop_info_fragment_iv, "field 'shopInfoFragmentIv'", ImageView.class);
    target.shopInfoFragmentTitle = Utils.findRequiredViewAsType(source, R.id.shop_info_fragment_title, "field 'shopInfoFragmentTitle'", TextView.class);
    // The level field is typed as Button, so the layout must declare a Button or one of its
    // subclasses under this id.
    target.shopInfoFragmentLevel = Utils.findRequiredViewAsType(source, R.id.shop_info_fragment_level, "field 'shopInfoFragmentLevel'", Button.class);
    target.shopInfoFragmentCollection = Utils.findRequiredViewAsType(source, R.id.shop_info_fragment_collection, "field 'shopInfoFragmentCollection'", TextView.class);
    target.shopInfoFragmentContact = Utils.findRequiredViewAsType(source, R.id.shop_info_fragment_contact, "field 'shopInfoFragmentContact'", TextView.class);
    target.shopInfoFragmentLv = Utils.findRequiredViewAsType(source, R.id.shop_info_fragment_lv, "field 'shopInfoFragmentLv'", TextView.class);
    target.shopInfoFragmentSoldbylot = Utils.findRequiredViewAsType(source, R.id.shop_info_fragment_soldbylot, "field 'shopInfoFragmentSoldbylot'", TextView.class);
    target.shopInfoFragmentGood = Utils.findRequiredViewAsType(source, R.id.shop_info_fragment_good, "field 'shopInfoFragmentGood'", TextView.class);
    target.shopInfoFragmentType = Utils.findRequiredViewAsType(source, R.id.shop_info_fragment_type, "field 'shopInfoFragmentType'", TextView.class);
    target.shopInfoFragmentPhone = Utils.findRequiredViewAsType(source, R.id.shop_info_fragment_phone, "field 'shopInfoFragmentPhone'", TextView.class);
    target.shopInfoFragmentLandline = Utils.findRequiredViewAsType(source, R.id.shop_info_fragment_landline, "field 'shopInfoFragmentLandline'", TextView.class);
    target.shopInfoFragmentEmail = Utils.findRequiredViewAsType(source, R.id.shop_info_fragment_email, "field 'shopInfoFragmentEmail'", TextView.class);
    target.shopInfoFragmentAddress = Utils.findRequiredViewAsType(source, R.id.shop_info_fragment_address, "field 'shopInfoFragmentAddress'", TextView.class);
    target.shopInfoFragmentWebsite = Utils.findRequiredViewAsType(source, R.id.shop_info_fragment_website, "field 'shopInfoFragmentWebsite'", TextView.class);
    target.shopInfoFragmentIntroduce = Utils.findRequiredViewAsType(source, R.id.shop_info_fragment_introduce, "field 'shopInfoFragmentIntroduce'", TextView.class);
    target.llShopInfoFragmentImages = Utils.findRequiredViewAsType(source, R.id.ll_shop_info_fragment_images, "field 'llShopInfoFragmentImages'", LinearLayout.class);
    target.shopInfoLl = Utils.findRequiredViewAsType(source, R.id.shop_info_ll, "field 'shopInfoLl'", PercentLinearLayout.class);
    target.pllPersonIcons = Utils.findRequiredViewAsType(source, R.id.pll_person_icons, "field 'pllPersonIcons'", PercentLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call after the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shopInfoFragmentIv = null;
    target.shopInfoFragmentTitle = null;
    target.shopInfoFragmentLevel = null;
    target.shopInfoFragmentCollection = null;
    target.shopInfoFragmentContact = null;
    target.shopInfoFragmentLv = null;
    target.shopInfoFragmentSoldbylot = null;
    target.shopInfoFragmentGood = null;
    target.shopInfoFragmentType = null;
    target.shopInfoFragmentPhone = null;
    target.shopInfoFragmentLandline = null;
    target.shopInfoFragmentEmail = null;
    target.shopInfoFragmentAddress = null;
    target.shopInfoFragmentWebsite = null;
    target.shopInfoFragmentIntroduce = null;
    target.llShopInfoFragmentImages = null;
    target.shopInfoLl = null;
    target.pllPersonIcons = null;

    // Dropping the target last marks the binding as cleared for the check at the top.
    this.target = null;
  }
}
