package com.braderex.app.pay.di.component;

import com.braderex.app.pay.di.module.BankCardFormModule;
import com.braderex.app.pay.mvp.contract.BankCardFormContract;
import com.braderex.app.pay.mvp.ui.activity.BankCardFormActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * AppComponent is a component dependency, not a module, so its bindings are reached through its
 * methods.
 */
@ActivityScope
@Component(modules = BankCardFormModule.class, dependencies = AppComponent.class)
public interface BankCardFormComponent {
  void inject(BankCardFormActivity activity);

  @Component.Builder
  interface Builder {
    /**
     * BindsInstance puts the activity's view straight into the graph, so the module does not have
     * to provide it. build() fails if it was never set.
     */
    @BindsInstance
    BankCardFormComponent.Builder view(BankCardFormContract.View view);

    BankCardFormComponent.Builder appComponent(AppComponent appComponent);

    BankCardFormComponent build();
  }
}
