/*
 * Declares the activity-scoped component for PayOrderActivity, which draws on PayOrderModule and
 * on the AppComponent it depends on.
 */
package com.braderex.app.pay.di.component;

import com.braderex.app.pay.di.module.PayOrderModule;
import com.braderex.app.pay.mvp.ui.activity.PayOrderActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = PayOrderModule.class, dependencies = AppComponent.class)
public interface PayOrderComponent {
  /**
   * Fills the given activity's injected members.
   */
  void inject(PayOrderActivity activity);
}
