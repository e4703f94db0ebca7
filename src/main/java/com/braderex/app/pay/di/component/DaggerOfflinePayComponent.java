/*
 * Builds the dependency graph that gives OfflinePayActivity its presenter. The builder takes an
 * OfflinePayModule and an AppComponent. initialize chains providers from the AppComponent's
 * repository manager to the concrete model, then to the module's model and view bindings, and
 * finally to the presenter. inject asks for the presenter and stores it on the activity. Each
 * DoubleCheck provider creates its object on first use and returns that same object for the life
 * of this component.
 */
package com.braderex.app.pay.di.component;

import com.braderex.app.pay.di.module.OfflinePayModule;
import com.braderex.app.pay.di.module.OfflinePayModule_ProvideOfflinePayModelFactory;
import com.braderex.app.pay.di.module.OfflinePayModule_ProvideOfflinePayViewFactory;
import com.braderex.app.pay.mvp.contract.OfflinePayContract;
import com.braderex.app.pay.mvp.model.OfflinePayModel;
import com.braderex.app.pay.mvp.model.OfflinePayModel_Factory;
import com.braderex.app.pay.mvp.presenter.OfflinePayPresenter;
import com.braderex.app.pay.mvp.presenter.OfflinePayPresenter_Factory;
import com.braderex.app.pay.mvp.ui.activity.OfflinePayActivity;
import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerOfflinePayComponent implements OfflinePayComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<OfflinePayModel> offlinePayModelProvider;

  private Provider<OfflinePayContract.Model> provideOfflinePayModelProvider;

  private Provider<OfflinePayContract.View> provideOfflinePayViewProvider;

  private Provider<OfflinePayPresenter> offlinePayPresenterProvider;

  private DaggerOfflinePayComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Each assignment reads fields set on the lines above, so this order must hold or a factory
    // receives a null provider.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.offlinePayModelProvider =
        DoubleCheck.provider(OfflinePayModel_Factory.create(repositoryManagerProvider));
    // The module factory takes the concrete OfflinePayModel provider and yields the contract's
    // Model binding, which is what the presenter factory is given.
    this.provideOfflinePayModelProvider =
        DoubleCheck.provider(
            OfflinePayModule_ProvideOfflinePayModelFactory.create(builder.offlinePayModule, offlinePayModelProvider));
    // The view is taken from the module itself; the builder has no separate view setter.
    this.provideOfflinePayViewProvider =
        DoubleCheck.provider(OfflinePayModule_ProvideOfflinePayViewFactory.create(builder.offlinePayModule));
    this.offlinePayPresenterProvider =
        DoubleCheck.provider(
            OfflinePayPresenter_Factory.create(provideOfflinePayModelProvider, provideOfflinePayViewProvider));
  }

  @Override
  public void inject(OfflinePayActivity activity) {
    injectOfflinePayActivity(activity);
  }

  private OfflinePayActivity injectOfflinePayActivity(OfflinePayActivity instance) {
    // The first call builds the whole chain: presenter, module model, OfflinePayModel, repository
    // manager. A second inject on the same component reuses that presenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, offlinePayPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private OfflinePayModule offlinePayModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast when either setter was never called, since a null here would otherwise surface
     * only later inside a provider.
     */
    public OfflinePayComponent build() {
      if (offlinePayModule == null) {
        throw new IllegalStateException(OfflinePayModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOfflinePayComponent(this);
    }

    public Builder offlinePayModule(OfflinePayModule offlinePayModule) {
      this.offlinePayModule = Preconditions.checkNotNull(offlinePayModule);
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
      // The manager is asked for anew on each call rather than cached. A null from the
      // AppComponent throws here, during the first inject, not in build.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
