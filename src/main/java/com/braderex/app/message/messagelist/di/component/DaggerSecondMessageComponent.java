/*
 * Builds the object graph that supplies a SecondMessageFragment with its presenter. The Builder
 * collects a SecondMessageModule and the parent AppComponent. initialize then chains the providers
 * in dependency order: repository manager, concrete model, contract model, view, presenter. Each
 * of the last four is wrapped in DoubleCheck, so every component instance creates at most one of
 * each and reuses it. inject hands that single presenter to the fragment through the base
 * fragment's members injector.
 */
package com.braderex.app.message.messagelist.di.component;

import com.braderex.app.message.messagelist.di.module.SecondMessageModule;
import com.braderex.app.message.messagelist.di.module.SecondMessageModule_ProvideSecondMessageModelFactory;
import com.braderex.app.message.messagelist.di.module.SecondMessageModule_ProvideSecondMessageViewFactory;
import com.braderex.app.message.messagelist.mvp.contract.SecondMessageContract;
import com.braderex.app.message.messagelist.mvp.model.SecondMessageModel;
import com.braderex.app.message.messagelist.mvp.model.SecondMessageModel_Factory;
import com.braderex.app.message.messagelist.mvp.presenter.SecondMessagePresenter;
import com.braderex.app.message.messagelist.mvp.presenter.SecondMessagePresenter_Factory;
import com.braderex.app.message.messagelist.mvp.ui.fragment.SecondMessageFragment;
import com.braderex.common.basic.base.BaseMvpFragment_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSecondMessageComponent implements SecondMessageComponent {
  private Provider<SecondMessageModel> secondMessageModelProvider;

  private Provider<SecondMessageContract.Model> modelProvider;

  private Provider<SecondMessageContract.View> viewProvider;

  private Provider<SecondMessagePresenter> secondMessagePresenterProvider;

  /**
   * Adapts the parent AppComponent's repositoryManager() to a Provider, so the model factory can
   * depend on it like any other binding.
   */
  private com_braderex_common_basic_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private DaggerSecondMessageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters because each provider is built from the ones assigned before it. Moving a
   * line above its inputs would pass a null provider into the factory.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new com_braderex_common_basic_di_component_AppComponent_repositoryManager(
            builder.appComponent);

    // DoubleCheck memoises the first get(), so within this component SecondMessageModel is created
    // once and shared by the contract-model binding.
    this.secondMessageModelProvider =
        DoubleCheck.provider(SecondMessageModel_Factory.create(repositoryManagerProvider));

    this.modelProvider =
        DoubleCheck.provider(
            SecondMessageModule_ProvideSecondMessageModelFactory.create(
                builder.module, secondMessageModelProvider));

    // The view comes from the module, which returns the instance it was constructed with. Caching
    // it keeps that same reference.
    this.viewProvider =
        DoubleCheck.provider(SecondMessageModule_ProvideSecondMessageViewFactory.create(builder.module));

    // The presenter receives the cached model and view providers. Because this provider is also
    // cached, injecting twice through one component gives the same presenter.
    this.secondMessagePresenterProvider =
        DoubleCheck.provider(
            SecondMessagePresenter_Factory.create(modelProvider, viewProvider));
  }

  @Override
  public void inject(SecondMessageFragment baseFragment) {
    injectSecondMessageFragment(baseFragment);
  }

  private SecondMessageFragment injectSecondMessageFragment(SecondMessageFragment instance) {
    // get() here triggers the whole chain on first use: presenter, model, repository manager and
    // view.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, secondMessagePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SecondMessageModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required, and a missing one fails here with an IllegalStateException naming
     * the absent type rather than later during injection.
     */
    public SecondMessageComponent build() {
      if (module == null) {
        throw new IllegalStateException(SecondMessageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSecondMessageComponent(this);
    }

    public Builder secondMessageModule(SecondMessageModule module) {
      // Null is rejected at the setter, so build() only has to test for a value that was never
      // set.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class com_braderex_common_basic_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_braderex_common_basic_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Every call goes back to the AppComponent, with no local caching. A null result becomes an
      // exception carrying this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
