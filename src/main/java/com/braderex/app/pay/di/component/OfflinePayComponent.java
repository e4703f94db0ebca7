/*
 * Declares the activity-scoped component that injects an OfflinePayActivity, using
 * OfflinePayModule bindings plus whatever the AppComponent dependency exposes.
 */
package com.braderex.app.pay.di.component;

import com.braderex.app.pay.di.module.OfflinePayModule;
import com.braderex.app.pay.mvp.ui.activity.OfflinePayActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = OfflinePayModule.class, dependencies = AppComponent.class)
public interface OfflinePayComponent {
  /**
   * The only entry point; it fills the activity's injectable members.
   */
  void inject(OfflinePayActivity activity);
}
