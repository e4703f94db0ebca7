/*
 * Builds a QuickPayPasswordActivity's presenter from a QuickPayPasswordModule and an AppComponent.
 * Unlike the builder-bound view of the other password screens, both the view and the
 * contract-typed model come from the module. initialize chains providers in order: the repository
 * manager from the AppComponent, a cached concrete model, the module's cached mapping of that
 * model to the contract Model, the module's cached view, and finally a cached presenter. inject
 * stores that presenter on the activity through the base MVP activity's injector. Because every
 * link is wrapped in DoubleCheck, one component instance yields a single presenter, model and
 * view.
 */
package com.braderex.app.pay.di.component;

import com.braderex.app.pay.di.module.QuickPayPasswordModule;
import com.braderex.app.pay.di.module.QuickPayPasswordModule_ProvideQuickPayPasswordModelFactory;
import com.braderex.app.pay.di.module.QuickPayPasswordModule_ProvideQuickPayPasswordViewFactory;
import com.braderex.app.pay.mvp.contract.QuickPayPasswordContract;
import com.braderex.app.pay.mvp.model.QuickPayPasswordModel;
import com.braderex.app.pay.mvp.model.QuickPayPasswordModel_Factory;
import com.braderex.app.pay.mvp.presenter.QuickPayPasswordPresenter;
import com.braderex.app.pay.mvp.presenter.QuickPayPasswordPresenter_Factory;
import com.braderex.app.pay.mvp.ui.activity.QuickPayPasswordActivity;
import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerQuickPayPasswordComponent implements QuickPayPasswordComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<QuickPayPasswordModel> quickPayPasswordModelProvider;
  /**
   * Holds the module's conversion of the concrete model into QuickPayPasswordContract.Model, which
   * the presenter factory expects.
   */
  private Provider<QuickPayPasswordContract.Model> modelProvider;
  private Provider<QuickPayPasswordContract.View> viewProvider;

  private Provider<QuickPayPasswordPresenter> presenterProvider;

  private DaggerQuickPayPasswordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order is required: each provider reads the one assigned above it, and a reordered line
   * would pass a null provider to its factory.
   */
  private void initialize(Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    this.quickPayPasswordModelProvider =
        DoubleCheck.provider(QuickPayPasswordModel_Factory.create(repositoryManagerProvider));
    // Caching here means the module's model method runs at most once per component, even if the
    // presenter is asked for again.
    this.modelProvider =
        DoubleCheck.provider(
            QuickPayPasswordModule_ProvideQuickPayPasswordModelFactory.create(
                builder.module, quickPayPasswordModelProvider));
    // The view comes from the module instead of a bound instance; DoubleCheck makes the module's
    // method run only once.
    this.viewProvider =
        DoubleCheck.provider(
            QuickPayPasswordModule_ProvideQuickPayPasswordViewFactory.create(builder.module));

    this.presenterProvider =
        DoubleCheck.provider(QuickPayPasswordPresenter_Factory.create(modelProvider, viewProvider));
  }

  @Override
  public void inject(QuickPayPasswordActivity activity) {
    injectQuickPayPasswordActivity(activity);
  }

  /**
   * Creates the presenter on the first call and reuses it after that.
   */
  private QuickPayPasswordActivity injectQuickPayPasswordActivity(QuickPayPasswordActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * A public builder with plain setters, because QuickPayPasswordComponent declares no builder
   * interface of its own.
   */
  public static final class Builder {
    private QuickPayPasswordModule module;

    private AppComponent appComponent;

    private Builder() {}

    public QuickPayPasswordComponent build() {
      // The module is checked before the AppComponent, so if both are missing the message names
      // the module.
      if (module == null) {
        throw new IllegalStateException(
            QuickPayPasswordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerQuickPayPasswordComponent(this);
    }

    /**
     * A null module fails here with a NullPointerException instead of later at build.
     */
    public Builder setModule(QuickPayPasswordModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Looks up the AppComponent's repository manager on every get and rejects a null result with a
   * NullPointerException.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
