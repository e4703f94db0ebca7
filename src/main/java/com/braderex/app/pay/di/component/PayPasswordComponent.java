/*
 * Declares the activity-scoped component that injects a PayPasswordActivity, with
 * PayPasswordModule bindings and the AppComponent as a dependency. Its Builder takes the view
 * directly instead of through a module.
 */
package com.braderex.app.pay.di.component;

import com.braderex.app.pay.di.module.PayPasswordModule;
import com.braderex.app.pay.mvp.contract.PayPasswordContract;
import com.braderex.app.pay.mvp.ui.activity.PayPasswordActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = PayPasswordModule.class, dependencies = AppComponent.class)
public interface PayPasswordComponent {
  void inject(PayPasswordActivity activity);

  @Component.Builder
  interface Builder {
    /**
     * Bound as an instance, so the presenter receives exactly this view object; null is rejected.
     */
    @BindsInstance
    PayPasswordComponent.Builder view(PayPasswordContract.View view);

    /**
     * A component dependency, not a bound instance; its exposed methods, such as the repository
     * manager, become available.
     */
    PayPasswordComponent.Builder appComponent(AppComponent appComponent);

    /**
     * Throws if either value has not been set.
     */
    PayPasswordComponent build();
  }
}
