/*
 * Creates and connects the objects ResetPwdActivity needs. The builder requires a ResetPwdModule
 * and the app-level AppComponent. initialize chains providers from the repository manager to
 * ResetPwdModel, then through the module's model and view bindings to ResetPwdPresenter. inject
 * writes that presenter into the activity. All providers but the repository one are cached, so a
 * component produces a single presenter.
 */
package com.braderex.app.di.component;

import com.braderex.app.di.module.ResetPwdModule;
import com.braderex.app.di.module.ResetPwdModule_ProvideResetPwdModelFactory;
import com.braderex.app.di.module.ResetPwdModule_ProvideResetPwdViewFactory;
import com.braderex.app.mvp.contract.ResetPwdContract;
import com.braderex.app.mvp.model.ResetPwdModel;
import com.braderex.app.mvp.model.ResetPwdModel_Factory;
import com.braderex.app.mvp.presenter.ResetPwdPresenter;
import com.braderex.app.mvp.presenter.ResetPwdPresenter_Factory;
import com.braderex.app.mvp.ui.activity.ResetPwdActivity;
import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * ================================================
 * 通过 Dagger2 将{@link ResetPwdModule} 中的对象依赖注入到需要他们的地方
 * ================================================
 */
public final class DaggerResetPwdComponent implements ResetPwdComponent {
  /**
   * Uncached, so each get() calls AppComponent.repositoryManager() again. It is consulted only
   * when the cached model is first created.
   */
  private com_braderex_common_basic_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private Provider<ResetPwdModel> resetPwdModelProvider;

  private Provider<ResetPwdContract.Model> provideResetPwdModelProvider;

  private Provider<ResetPwdContract.View> provideResetPwdViewProvider;

  private Provider<ResetPwdPresenter> resetPwdPresenterProvider;

  private DaggerResetPwdComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers must be built in this order because each captures the ones above it. No object is
   * constructed until something calls get().
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new com_braderex_common_basic_di_component_AppComponent_repositoryManager(
        builder.appComponent);

    // DoubleCheck stores the first ResetPwdModel it makes and returns it on later calls, safely
    // across threads.
    this.resetPwdModelProvider = DoubleCheck.provider(
        ResetPwdModel_Factory.create(repositoryManagerProvider));

    this.provideResetPwdModelProvider =
        DoubleCheck.provider(
            ResetPwdModule_ProvideResetPwdModelFactory.create(builder.module, resetPwdModelProvider));

    // The view binding depends only on the module, not on the repository chain.
    this.provideResetPwdViewProvider =
        DoubleCheck.provider(ResetPwdModule_ProvideResetPwdViewFactory.create(builder.module));

    // Memoized, so every inject through this component receives the same presenter.
    this.resetPwdPresenterProvider =
        DoubleCheck.provider(
            ResetPwdPresenter_Factory.create(
                provideResetPwdModelProvider,
                provideResetPwdViewProvider));
  }

  @Override
  public void inject(ResetPwdActivity resetPwdActivity) {
    injectResetPwdActivity(resetPwdActivity);
  }

  private ResetPwdActivity injectResetPwdActivity(ResetPwdActivity instance) {
    // Sets BaseMvpActivity's mPresenter field. The first get() here builds the model, view and
    // presenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, resetPwdPresenterProvider.get());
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
      // A null from AppComponent raises NullPointerException, because the method is not declared
      // @Nullable.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private ResetPwdModule module;
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both dependencies must be set first; a missing one throws IllegalStateException naming the
     * absent type.
     */
    public ResetPwdComponent build() {
      if (module == null) {
        throw new IllegalStateException(ResetPwdModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerResetPwdComponent(this);
    }


    /**
     * Null is rejected at once with NullPointerException; calling twice keeps the latest module.
     */
    public Builder resetPwdModule(ResetPwdModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
