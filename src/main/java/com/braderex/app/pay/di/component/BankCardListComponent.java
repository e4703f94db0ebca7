package com.braderex.app.pay.di.component;

import com.braderex.app.pay.di.module.BankCardListModule;
import com.braderex.app.pay.mvp.contract.BankCardListContract;
import com.braderex.app.pay.mvp.ui.activity.BankCardListActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * AppComponent is a component dependency, not a module, so its bindings are reached through its
 * methods.
 */
@ActivityScope
@Component(modules = BankCardListModule.class, dependencies = AppComponent.class)
public interface BankCardListComponent {
  void inject(BankCardListActivity activity);

  @Component.Builder
  interface Builder {
    /**
     * BindsInstance puts the activity's view straight into the graph, so the module does not have
     * to provide it. build() fails if it was never set.
     */
    @BindsInstance
    BankCardListComponent.Builder view(BankCardListContract.View view);

    BankCardListComponent.Builder appComponent(AppComponent appComponent);

    BankCardListComponent build();
  }
}
