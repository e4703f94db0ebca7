/*
 * Declares the activity-scoped component that injects a VerificationCodeActivity, combining
 * VerificationCodeModule with the AppComponent dependency. Its Builder binds the activity's view
 * directly.
 */
package com.braderex.app.pay.di.component;

import com.braderex.app.pay.di.module.VerificationCodeModule;
import com.braderex.app.pay.mvp.contract.VerificationCodeContract;
import com.braderex.app.pay.mvp.ui.activity.VerificationCodeActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = VerificationCodeModule.class, dependencies = AppComponent.class)
public interface VerificationCodeComponent {
  void inject(VerificationCodeActivity activity);

  /**
   * Both setters must be called before build, or build throws IllegalStateException.
   */
  @Component.Builder
  interface Builder {
    /**
     * The supplied view itself becomes the VerificationCodeContract.View binding the presenter
     * receives.
     */
    @BindsInstance
    VerificationCodeComponent.Builder view(VerificationCodeContract.View view);

    /**
     * Supplies the parent services, including the repository manager.
     */
    VerificationCodeComponent.Builder appComponent(AppComponent appComponent);

    VerificationCodeComponent build();
  }
}
