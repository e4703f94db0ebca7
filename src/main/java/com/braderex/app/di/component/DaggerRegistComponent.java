/*
 * Assembles the dependencies of RegistActivity. The builder takes a RegistModule plus the shared
 * AppComponent, and initialize links providers from the repository manager to RegistModel. From
 * there they run through the module's Contract model and view bindings to RegistPresenter. inject
 * passes the resulting presenter to the activity. Memoized providers mean one presenter per
 * component instance.
 */
package com.braderex.app.di.component;

import com.braderex.app.di.module.RegistModule;
import com.braderex.app.di.module.RegistModule_ProvideRegistModelFactory;
import com.braderex.app.di.module.RegistModule_ProvideRegistViewFactory;
import com.braderex.app.mvp.contract.RegistContract;
import com.braderex.app.mvp.model.RegistModel;
import com.braderex.app.mvp.model.RegistModel_Factory;
import com.braderex.app.mvp.presenter.RegistPresenter;
import com.braderex.app.mvp.presenter.RegistPresenter_Factory;
import com.braderex.app.mvp.ui.activity.RegistActivity;
import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * ================================================
 * 通过 Dagger2 将{@link RegistModule} 中的对象依赖注入到需要他们的地方
 * ================================================
 */
public final class DaggerRegistComponent implements RegistComponent {
  /**
   * Plain delegate without caching; each get() goes back to AppComponent.repositoryManager().
   */
  private com_braderex_common_basic_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private Provider<RegistModel> registModelProvider;

  private Provider<RegistContract.Model> provideRegistModelProvider;

  private Provider<RegistContract.View> provideRegistViewProvider;

  private Provider<RegistPresenter> registPresenterProvider;

  private DaggerRegistComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment uses providers created on earlier lines, so the sequence cannot be reordered.
   * Only wrappers are built here; real objects appear lazily on first get().
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new com_braderex_common_basic_di_component_AppComponent_repositoryManager(
        builder.appComponent);

    // Wrapping in DoubleCheck caches the model after its first creation, thread-safely.
    this.registModelProvider = DoubleCheck.provider(
        RegistModel_Factory.create(repositoryManagerProvider));

    // The module receives the concrete model provider and exposes it as RegistContract.Model.
    this.provideRegistModelProvider =
        DoubleCheck.provider(
            RegistModule_ProvideRegistModelFactory.create(builder.module, registModelProvider));

    this.provideRegistViewProvider =
        DoubleCheck.provider(RegistModule_ProvideRegistViewFactory.create(builder.module));

    // Because this is memoized, repeated inject calls on one component share one presenter.
    this.registPresenterProvider =
        DoubleCheck.provider(
            RegistPresenter_Factory.create(
                provideRegistModelProvider,
                provideRegistViewProvider));
  }

  @Override
  public void inject(RegistActivity registActivity) {
    injectRegistActivity(registActivity);
  }

  private RegistActivity injectRegistActivity(RegistActivity instance) {
    // Stores the presenter into BaseMvpActivity's mPresenter. This first get() instantiates model,
    // view and presenter in turn.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, registPresenterProvider.get());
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
      // Throws NullPointerException when AppComponent yields null, since the binding is
      // non-nullable.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private RegistModule module;
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Fails fast with IllegalStateException if either the module or AppComponent was never
     * supplied.
     */
    public RegistComponent build() {
      if (module == null) {
        throw new IllegalStateException(RegistModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegistComponent(this);
    }


    /**
     * A null argument throws NullPointerException immediately; a second call overwrites the
     * earlier module.
     */
    public Builder registModule(RegistModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
