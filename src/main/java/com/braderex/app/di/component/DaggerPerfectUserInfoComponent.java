/*
 * Builds the object graph behind PerfectUserInfoActivity. The builder collects a
 * PerfectUserInfoModule and the app-wide AppComponent. initialize chains providers from the
 * repository manager through the concrete model and the module's model and view bindings, up to
 * the presenter. inject hands that presenter to the activity's base class. Every provider except
 * the repository one is memoized, so one component instance yields exactly one presenter, however
 * often it injects.
 */
package com.braderex.app.di.component;

import com.braderex.app.di.module.PerfectUserInfoModule;
import com.braderex.app.di.module.PerfectUserInfoModule_ProvidePerfectUserInfoModelFactory;
import com.braderex.app.di.module.PerfectUserInfoModule_ProvidePerfectUserInfoViewFactory;
import com.braderex.app.mvp.contract.PerfectUserInfoContract;
import com.braderex.app.mvp.model.PerfectUserInfoModel;
import com.braderex.app.mvp.model.PerfectUserInfoModel_Factory;
import com.braderex.app.mvp.presenter.PerfectUserInfoPresenter;
import com.braderex.app.mvp.presenter.PerfectUserInfoPresenter_Factory;
import com.braderex.app.mvp.ui.activity.PerfectUserInfoActivity;
import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPerfectUserInfoComponent implements PerfectUserInfoComponent {
  /**
   * Not cached: each get() asks the AppComponent again, but it is only read when the memoized
   * model below is first built.
   */
  private com_braderex_common_basic_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private Provider<PerfectUserInfoModel> perfectUserInfoModelProvider;

  private Provider<PerfectUserInfoContract.Model> providePerfectUserInfoModelProvider;

  private Provider<PerfectUserInfoContract.View> providePerfectUserInfoViewProvider;

  private Provider<PerfectUserInfoPresenter> perfectUserInfoPresenterProvider;

  private DaggerPerfectUserInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters, because each provider is handed the ones assigned above it, so moving an
   * assignment earlier would capture null. Nothing is instantiated here; objects are only built on
   * the first get().
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new com_braderex_common_basic_di_component_AppComponent_repositoryManager(
        builder.appComponent);

    // DoubleCheck keeps the first instance with thread-safe double-checked locking, so the model
    // is created once per component.
    this.perfectUserInfoModelProvider = DoubleCheck.provider(
        PerfectUserInfoModel_Factory.create(repositoryManagerProvider));

    this.providePerfectUserInfoModelProvider =
        DoubleCheck.provider(
            PerfectUserInfoModule_ProvidePerfectUserInfoModelFactory.create(
                builder.module, perfectUserInfoModelProvider));

    this.providePerfectUserInfoViewProvider =
        DoubleCheck.provider(
            PerfectUserInfoModule_ProvidePerfectUserInfoViewFactory.create(builder.module));

    // The presenter receives the module's model and view bindings. Calling inject twice on the
    // same component reuses this single presenter.
    this.perfectUserInfoPresenterProvider =
        DoubleCheck.provider(
            PerfectUserInfoPresenter_Factory.create(
                providePerfectUserInfoModelProvider,
                providePerfectUserInfoViewProvider));
  }

  @Override
  public void inject(PerfectUserInfoActivity perfectUserInfoActivity) {
    injectPerfectUserInfoActivity(perfectUserInfoActivity);
  }

  private PerfectUserInfoActivity injectPerfectUserInfoActivity(
      PerfectUserInfoActivity instance) {
    // Writes the presenter into the mPresenter member that BaseMvpActivity declares. The first
    // call here triggers construction of the whole provider chain.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, perfectUserInfoPresenterProvider.get());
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
      // Throws NullPointerException if the AppComponent returns null, because this binding is not
      // marked @Nullable.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private PerfectUserInfoModule module;
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both the module and AppComponent are required. A missing one fails here with
     * IllegalStateException rather than later, during injection.
     */
    public PerfectUserInfoComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            PerfectUserInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPerfectUserInfoComponent(this);
    }


    /**
     * Rejects null at once with NullPointerException. Calling this again replaces the module set
     * before.
     */
    public Builder perfectUserInfoModule(PerfectUserInfoModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
