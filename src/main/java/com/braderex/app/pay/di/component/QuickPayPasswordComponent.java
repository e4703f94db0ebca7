/*
 * Declares the activity-scoped component for QuickPayPasswordActivity, drawing its view and model
 * from QuickPayPasswordModule and its shared services from the AppComponent.
 */
package com.braderex.app.pay.di.component;

import com.braderex.app.pay.di.module.QuickPayPasswordModule;
import com.braderex.app.pay.mvp.ui.activity.QuickPayPasswordActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = QuickPayPasswordModule.class, dependencies = AppComponent.class)
public interface QuickPayPasswordComponent {
  /**
   * Stores the built presenter on the activity.
   */
  void inject(QuickPayPasswordActivity activity);
}
