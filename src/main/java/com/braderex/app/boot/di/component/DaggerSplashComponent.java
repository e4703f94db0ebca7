/*
 * Dagger component that builds the splash screen's object graph and injects it into
 * SplashActivity. Builder collects a SplashModule and the app-wide AppComponent. initialize chains
 * providers from the repository manager through SplashModel and the contract model to
 * SplashPresenter, and inject hands the presenter and the guide page adapter to the activity.
 * Every provider except the repository one is wrapped in DoubleCheck, so one component instance
 * yields a single instance of each.
 */
package com.braderex.app.boot.di.component;

import com.braderex.app.boot.di.module.SplashModule;
import com.braderex.app.boot.di.module.SplashModule_ProvideGuidPageAdapterFactory;
import com.braderex.app.boot.di.module.SplashModule_ProvideSplashModelFactory;
import com.braderex.app.boot.di.module.SplashModule_ProvideSplashViewFactory;
import com.braderex.app.boot.mvp.contract.SplashContract;
import com.braderex.app.boot.mvp.model.SplashModel;
import com.braderex.app.boot.mvp.model.SplashModel_Factory;
import com.braderex.app.boot.mvp.presenter.SplashPresenter;
import com.braderex.app.boot.mvp.presenter.SplashPresenter_Factory;
import com.braderex.app.boot.mvp.ui.GuidPageAdapter;
import com.braderex.app.boot.mvp.ui.SplashActivity;
import com.braderex.app.boot.mvp.ui.SplashActivity_MembersInjector;
import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSplashComponent implements SplashComponent {
  /**
   * Adapts AppComponent.repositoryManager() to a Provider so it can feed SplashModel_Factory.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<SplashModel> splashModelProvider;

  private Provider<SplashContract.Model> splashModelContractProvider;

  private Provider<SplashContract.View> splashViewProvider;

  private Provider<SplashPresenter> splashPresenterProvider;

  private Provider<GuidPageAdapter> guidPageAdapterProvider;

  private DaggerSplashComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each factory receives the providers it depends on, so those
   * must already be set; for example, splashModelProvider is assigned before the contract model
   * provider built from it.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.splashModelProvider = DoubleCheck.provider(SplashModel_Factory.create(repositoryManagerProvider));
    this.splashModelContractProvider =
        DoubleCheck.provider(
            SplashModule_ProvideSplashModelFactory.create(
                builder.splashModule, splashModelProvider));
    this.splashViewProvider =
        DoubleCheck.provider(SplashModule_ProvideSplashViewFactory.create(builder.splashModule));
    this.splashPresenterProvider =
        DoubleCheck.provider(
            SplashPresenter_Factory.create(splashModelContractProvider, splashViewProvider));
    this.guidPageAdapterProvider =
        DoubleCheck.provider(SplashModule_ProvideGuidPageAdapterFactory.create(builder.splashModule));
  }

  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    // Each get() on a DoubleCheck provider returns the same object for this component, so
    // injecting another activity with the same component would share the presenter and adapter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, splashPresenterProvider.get());
    SplashActivity_MembersInjector.injectGuidPageAdapter(instance, guidPageAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SplashModule splashModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both modules are required. Building without either throws IllegalStateException naming the
     * missing class, while passing null to a setter fails earlier in checkNotNull.
     */
    public SplashComponent build() {
      if (splashModule == null) {
        throw new IllegalStateException(SplashModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashComponent(this);
    }

    public Builder splashModule(SplashModule splashModule) {
      this.splashModule = Preconditions.checkNotNull(splashModule);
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
      // Calls through to AppComponent each time, but the DoubleCheck around SplashModel means this
      // runs at most once per component. A null manager throws NullPointerException with this
      // message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
