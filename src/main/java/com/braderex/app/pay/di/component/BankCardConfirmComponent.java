package com.braderex.app.pay.di.component;

import com.braderex.app.pay.di.module.BankCardConfirmModule;
import com.braderex.app.pay.mvp.contract.BankCardConfirmContract;
import com.braderex.app.pay.mvp.ui.activity.BankCardConfirmActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * AppComponent is a component dependency, not a module, so its bindings are reached through its
 * methods.
 */
@ActivityScope
@Component(modules = BankCardConfirmModule.class, dependencies = AppComponent.class)
public interface BankCardConfirmComponent {
  void inject(BankCardConfirmActivity activity);

  @Component.Builder
  interface Builder {
    /**
     * BindsInstance puts the activity's view straight into the graph, so the module does not have
     * to provide it. build() fails if it was never set.
     */
    @BindsInstance
    BankCardConfirmComponent.Builder view(BankCardConfirmContract.View view);

    BankCardConfirmComponent.Builder appComponent(AppComponent appComponent);

    BankCardConfirmComponent build();
  }
}
