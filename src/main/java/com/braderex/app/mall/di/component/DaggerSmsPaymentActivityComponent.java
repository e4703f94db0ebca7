/*
 * Builds the objects SmsPaymentActivity needs, using a SmsPaymentActivityModule and an
 * AppComponent given to the Builder. initialize links the providers in a chain: the repository
 * manager feeds SmsPaymentModel, the module exposes that as SmsPaymentContract.Model, and the
 * module's View plus that Model feed SmsPaymentPresenter. inject passes the presenter to the
 * activity through BaseMvpActivity_MembersInjector. Every provider except the repository bridge is
 * wrapped in DoubleCheck, so each of those objects is built at most once per component instance,
 * lazily, on the first get that inject triggers.
 */
package com.braderex.app.mall.di.component;

import com.braderex.app.mall.di.module.SmsPaymentActivityModule;
import com.braderex.app.mall.di.module.SmsPaymentActivityModule_ProvideSmsPaymentActivityModelFactory;
import com.braderex.app.mall.di.module.SmsPaymentActivityModule_ProvideSmsPaymentActivityViewFactory;
import com.braderex.app.mall.mvp.contract.SmsPaymentContract;
import com.braderex.app.mall.mvp.model.SmsPaymentModel;
import com.braderex.app.mall.mvp.model.SmsPaymentModel_Factory;
import com.braderex.app.mall.mvp.presenter.SmsPaymentPresenter;
import com.braderex.app.mall.mvp.presenter.SmsPaymentPresenter_Factory;
import com.braderex.app.mall.mvp.ui.activity.SmsPaymentActivity;
import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerSmsPaymentActivityComponent implements SmsPaymentActivityComponent {
  /**
   * Bridge to the parent AppComponent with no caching of its own; it is handed only to
   * SmsPaymentModel_Factory, whose provider DoubleCheck caches.
   */
  private com_braderex_common_basic_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private Provider<SmsPaymentModel> smsPaymentModelProvider;

  private Provider<SmsPaymentContract.Model> provideSmsPaymentActivityModelProvider;

  private Provider<SmsPaymentContract.View> provideSmsPaymentActivityViewProvider;

  private Provider<SmsPaymentPresenter> smsPaymentPresenterProvider;

  private DaggerSmsPaymentActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must be created after the providers passed to its create call, since create
   * captures the field values at that moment; reordering would give the factories null references.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new com_braderex_common_basic_di_component_AppComponent_repositoryManager(builder.appComponent);

    this.smsPaymentModelProvider =
        DoubleCheck.provider(SmsPaymentModel_Factory.create(repositoryManagerProvider));

    this.provideSmsPaymentActivityModelProvider =
        DoubleCheck.provider(
            SmsPaymentActivityModule_ProvideSmsPaymentActivityModelFactory.create(
                builder.smsPaymentActivityModule, smsPaymentModelProvider));

    this.provideSmsPaymentActivityViewProvider =
        DoubleCheck.provider(
            SmsPaymentActivityModule_ProvideSmsPaymentActivityViewFactory.create(
                builder.smsPaymentActivityModule));

    // Both contract providers are DoubleCheck-wrapped, so the presenter receives the same Model
    // and View instances this component would supply elsewhere.
    this.smsPaymentPresenterProvider = DoubleCheck.provider(SmsPaymentPresenter_Factory.create(
        provideSmsPaymentActivityModelProvider, provideSmsPaymentActivityViewProvider));
  }

  @Override
  public void inject(SmsPaymentActivity smsPaymentActivity) {
    injectSmsPaymentActivity(smsPaymentActivity);
  }

  /**
   * On the first inject, get builds the repository manager, SmsPaymentModel, contract Model, View
   * and presenter in that order; later inject calls on this component reuse that presenter.
   */
  private SmsPaymentActivity injectSmsPaymentActivity(SmsPaymentActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(
        instance, smsPaymentPresenterProvider.get());
    return instance;
  }

  private static class com_braderex_common_basic_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_braderex_common_basic_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // If the AppComponent's repositoryManager returns null, this throws NullPointerException
      // with the message instead of passing null on to SmsPaymentModel.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private SmsPaymentActivityModule smsPaymentActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Fails fast when either input was never set. A missing module, for example, gives
     * IllegalStateException naming the SmsPaymentActivityModule canonical class name plus " must
     * be set".
     */
    public SmsPaymentActivityComponent build() {
      if (smsPaymentActivityModule == null) {
        throw new IllegalStateException(
            SmsPaymentActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSmsPaymentActivityComponent(this);
    }

    /**
     * Null is rejected at this call by Preconditions.checkNotNull; a repeated call replaces the
     * earlier module.
     */
    public Builder smsPaymentActivityModule(SmsPaymentActivityModule smsPaymentActivityModule) {
      this.smsPaymentActivityModule = Preconditions.checkNotNull(smsPaymentActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
