/*
 * Wires PayOrderActivity to a presenter built from a model and a view. The builder must receive a
 * PayOrderModule and an AppComponent. initialize links the providers so that the repository
 * manager feeds PayOrderModel, the module wraps that model and supplies the view, and the
 * presenter factory takes both. Every object is created lazily by a DoubleCheck provider and then
 * shared for as long as this component lives.
 */
package com.braderex.app.pay.di.component;

import com.braderex.app.pay.di.module.PayOrderModule;
import com.braderex.app.pay.di.module.PayOrderModule_ProvidePayOrderModelFactory;
import com.braderex.app.pay.di.module.PayOrderModule_ProvidePayOrderViewFactory;
import com.braderex.app.pay.mvp.contract.PayOrderContract;
import com.braderex.app.pay.mvp.model.PayOrderModel;
import com.braderex.app.pay.mvp.model.PayOrderModel_Factory;
import com.braderex.app.pay.mvp.presenter.PayOrderPresenter;
import com.braderex.app.pay.mvp.presenter.PayOrderPresenter_Factory;
import com.braderex.app.pay.mvp.ui.activity.PayOrderActivity;
import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerPayOrderComponent implements PayOrderComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<PayOrderModel> payOrderModelProvider;

  private Provider<PayOrderContract.Model> providePayOrderModelProvider;

  private Provider<PayOrderContract.View> providePayOrderViewProvider;

  private Provider<PayOrderPresenter> payOrderPresenterProvider;

  private DaggerPayOrderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Providers are created in dependency order; moving the presenter line above the model or view
    // lines would pass it null fields.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.payOrderModelProvider =
        DoubleCheck.provider(PayOrderModel_Factory.create(repositoryManagerProvider));
    // There are two model providers: the concrete PayOrderModel, and the module's contract-typed
    // binding built from it, which the presenter depends on.
    this.providePayOrderModelProvider =
        DoubleCheck.provider(
            PayOrderModule_ProvidePayOrderModelFactory.create(builder.payOrderModule, payOrderModelProvider));
    // No view is given to the builder; the module's own view factory supplies it.
    this.providePayOrderViewProvider =
        DoubleCheck.provider(PayOrderModule_ProvidePayOrderViewFactory.create(builder.payOrderModule));
    this.payOrderPresenterProvider =
        DoubleCheck.provider(
            PayOrderPresenter_Factory.create(providePayOrderModelProvider, providePayOrderViewProvider));
  }

  @Override
  public void inject(PayOrderActivity activity) {
    injectPayOrderActivity(activity);
  }

  private PayOrderActivity injectPayOrderActivity(PayOrderActivity instance) {
    // Calling get here is what triggers construction of the presenter and, through it, the model
    // chain; later injects on this component receive the same presenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, payOrderPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private PayOrderModule payOrderModule;

    private AppComponent appComponent;

    /**
     * Private constructor: a builder comes only from DaggerPayOrderComponent.builder().
     */
    private Builder() {}

    public PayOrderComponent build() {
      // Checks run at build time, so a missing module or AppComponent is reported at once instead
      // of as a null inside a provider later.
      if (payOrderModule == null) {
        throw new IllegalStateException(PayOrderModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPayOrderComponent(this);
    }

    public Builder payOrderModule(PayOrderModule payOrderModule) {
      this.payOrderModule = Preconditions.checkNotNull(payOrderModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // The repository manager is looked up on every call; a null result raises an exception when
      // the model is first created.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
