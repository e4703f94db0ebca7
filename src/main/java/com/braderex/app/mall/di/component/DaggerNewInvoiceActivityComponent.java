/*
 * Builds the objects NewInvoiceActivity needs, using a NewInvoiceActivityModule and an
 * AppComponent given to the Builder. initialize links the providers in a chain: the AppComponent's
 * repository manager feeds NewInvoiceActivityModel, the module exposes that as the contract Model,
 * and the module's View plus that Model feed NewInvoiceActivityPresenter. inject hands the
 * presenter to the activity through BaseMvpActivity_MembersInjector. Every provider except the
 * repository bridge is wrapped in DoubleCheck, so one component instance builds each of those
 * objects at most once. Nothing is built in initialize; the first get, which inject triggers,
 * builds the chain.
 */
package com.braderex.app.mall.di.component;

import com.braderex.app.mall.di.module.NewInvoiceActivityModule;
import com.braderex.app.mall.di.module.NewInvoiceActivityModule_ProvideNewInvoiceActivityModelFactory;
import com.braderex.app.mall.di.module.NewInvoiceActivityModule_ProvideNewInvoiceActivityViewFactory;
import com.braderex.app.mall.mvp.contract.NewInvoiceActivityContract;
import com.braderex.app.mall.mvp.model.NewInvoiceActivityModel;
import com.braderex.app.mall.mvp.model.NewInvoiceActivityModel_Factory;
import com.braderex.app.mall.mvp.presenter.NewInvoiceActivityPresenter;
import com.braderex.app.mall.mvp.presenter.NewInvoiceActivityPresenter_Factory;
import com.braderex.app.mall.mvp.ui.activity.NewInvoiceActivity;
import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerNewInvoiceActivityComponent implements NewInvoiceActivityComponent {
  /**
   * Bridge to the parent AppComponent with no caching, so each get asks the AppComponent again; it
   * is read only through the model factory, whose result DoubleCheck keeps.
   */
  private com_braderex_common_basic_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private Provider<NewInvoiceActivityModel> newInvoiceActivityModelProvider;

  private Provider<NewInvoiceActivityContract.Model> provideNewInvoiceActivityModelProvider;

  private Provider<NewInvoiceActivityContract.View> provideNewInvoiceActivityViewProvider;

  private Provider<NewInvoiceActivityPresenter> newInvoiceActivityPresenterProvider;

  private DaggerNewInvoiceActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must be created after the providers passed to its create call, because create
   * stores the field values it receives at that moment; moving a step earlier would hand null
   * fields to the factories.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new com_braderex_common_basic_di_component_AppComponent_repositoryManager(builder.appComponent);

    this.newInvoiceActivityModelProvider =
        DoubleCheck.provider(NewInvoiceActivityModel_Factory.create(repositoryManagerProvider));

    this.provideNewInvoiceActivityModelProvider =
        DoubleCheck.provider(
            NewInvoiceActivityModule_ProvideNewInvoiceActivityModelFactory.create(
                builder.newInvoiceActivityModule, newInvoiceActivityModelProvider));

    this.provideNewInvoiceActivityViewProvider =
        DoubleCheck.provider(
            NewInvoiceActivityModule_ProvideNewInvoiceActivityViewFactory.create(
                builder.newInvoiceActivityModule));

    // The presenter factory gets both DoubleCheck-wrapped contract providers, so the presenter's
    // Model and View are the same instances this component hands out anywhere else.
    this.newInvoiceActivityPresenterProvider =
        DoubleCheck.provider(
            NewInvoiceActivityPresenter_Factory.create(
                provideNewInvoiceActivityModelProvider,
                provideNewInvoiceActivityViewProvider));
  }

  @Override
  public void inject(NewInvoiceActivity newInvoiceActivity) {
    injectNewInvoiceActivity(newInvoiceActivity);
  }

  /**
   * On the first inject, get builds the chain in order: repository manager,
   * NewInvoiceActivityModel, contract Model, View, then presenter. A second inject on the same
   * component receives that same presenter instance.
   */
  private NewInvoiceActivity injectNewInvoiceActivity(NewInvoiceActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(
        instance, newInvoiceActivityPresenterProvider.get());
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
      // Throws NullPointerException with this message if the AppComponent's repositoryManager
      // returns null, so the failure appears here rather than inside the model.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private NewInvoiceActivityModule newInvoiceActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both inputs are required. For example, leaving out appComponent(...) makes build throw
     * IllegalStateException with the AppComponent canonical class name followed by " must be set".
     */
    public NewInvoiceActivityComponent build() {
      if (newInvoiceActivityModule == null) {
        throw new IllegalStateException(
            NewInvoiceActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewInvoiceActivityComponent(this);
    }

    /**
     * A null module is rejected here by Preconditions.checkNotNull, before build runs; calling
     * this twice keeps the last module.
     */
    public Builder newInvoiceActivityModule(
        NewInvoiceActivityModule newInvoiceActivityModule) {
      this.newInvoiceActivityModule = Preconditions.checkNotNull(newInvoiceActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
