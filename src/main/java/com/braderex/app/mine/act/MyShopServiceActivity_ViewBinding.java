/*
 * Binds five TextViews of MyShopServiceActivity, with ids my_patent, my_trademark, my_technology,
 * my_domain and my_service, plus a NoScrollViewPager with id shop_manange_content. Every one of
 * the five TextViews routes its clicks to the activity's onClick(View), which gets the clicked
 * view and so must distinguish the five by it. The binder keeps its own reference to each clicked
 * view, so unbind can null the activity fields and still reach the views to detach the listeners.
 * The pager is bound without a listener. unbind throws if it is called a second time.
 */
package com.braderex.app.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.kdlibrary.View.NoScrollViewPager;

public class MyShopServiceActivity_ViewBinding<T extends MyShopServiceActivity> implements Unbinder {
  protected T target;

  /**
   * There is one field per clickable TextView, matching the five listeners set in the constructor.
   */
  private View myPatentView;
  private View myTrademarkView;
  private View myTechnologyView;
  private View myDomainView;
  private View myServiceView;

  @UiThread
  public MyShopServiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each of the five blocks looks the view up, casts it to TextView, records it for unbind and
    // attaches a debouncing listener. A missing or mistyped id stops binding at that block.
    view = Utils.findRequiredView(source, R.id.my_patent, "field 'tv_MyPatent' and method 'onClick'");
    target.tv_MyPatent = Utils.castView(view, R.id.my_patent, "field 'tv_MyPatent'", TextView.class);
    myPatentView = view;
    // Every listener forwards to the same onClick, passing the view so the activity can switch on
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_trademark, "field 'tv_MyTrademark' and method 'onClick'");
    target.tv_MyTrademark = Utils.castView(view, R.id.my_trademark, "field 'tv_MyTrademark'", TextView.class);
    myTrademarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_technology, "field 'tv_MyTechnology' and method 'onClick'");
    target.tv_MyTechnology = Utils.castView(view, R.id.my_technology, "field 'tv_MyTechnology'", TextView.class);
    myTechnologyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_domain, "field 'tv_MyDomain' and method 'onClick'");
    target.tv_MyDomain = Utils.castView(view, R.id.my_domain, "field 'tv_MyDomain'", TextView.class);
    myDomainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_service, "field 'tv_MyService' and method 'onClick'");
    target.tv_MyService = Utils.castView(view, R.id.my_service, "field 'tv_MyService'", TextView.class);
    myServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager is required, so a layout without shop_manange_content fails after the five
    // listeners have already been attached.
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.shop_manange_content, "field 'vpContent'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity fields are cleared first. The listeners are removed next through the binder's
    // own references.
    target.tv_MyPatent = null;
    target.tv_MyTrademark = null;
    target.tv_MyTechnology = null;
    target.tv_MyDomain = null;
    target.tv_MyService = null;
    target.vpContent = null;

    // Each listener is removed before its reference is dropped. Reversing the two steps would
    // leave the listener, and with it the activity, attached to the view.
    myPatentView.setOnClickListener(null);
    myPatentView = null;
    myTrademarkView.setOnClickListener(null);
    myTrademarkView = null;
    myTechnologyView.setOnClickListener(null);
    myTechnologyView = null;
    myDomainView.setOnClickListener(null);
    myDomainView = null;
    myServiceView.setOnClickListener(null);
    myServiceView = null;

    this.target = null;
  }
}
