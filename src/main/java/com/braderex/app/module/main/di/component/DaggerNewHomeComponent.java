/*
 * Builds the object graph for NewHomeFragment and injects it. A Builder collects a NewHomeModule
 * and an AppComponent, the constructor wires a chain of providers, and inject fills the fragment's
 * presenter, refresh view holder and section stub fields. The presenter is built from a contract
 * model, which wraps a NewHomeModel fed by the AppComponent's repository manager, and from a view
 * the module supplies. Every provider except the repository one is wrapped in DoubleCheck, so each
 * object is made on its first request and then reused for the life of this component instance.
 */
package com.braderex.app.module.main.di.component;

import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.braderex.app.module.main.di.module.NewHomeModule;
import com.braderex.app.module.main.di.module.NewHomeModule_ProvideBGARefreshViewHolderFactory;
import com.braderex.app.module.main.di.module.NewHomeModule_ProvideNewHomeModelFactory;
import com.braderex.app.module.main.di.module.NewHomeModule_ProvideNewHomeViewFactory;
import com.braderex.app.module.main.di.module.NewHomeModule_ProvidesAllLifecycleServiceRecommendStubFactory;
import com.braderex.app.module.main.di.module.NewHomeModule_ProvidesHomeBetterServiceStubFactory;
import com.braderex.app.module.main.di.module.NewHomeModule_ProvidesHomeCompanyStubFactory;
import com.braderex.app.module.main.di.module.NewHomeModule_ProvidesHomeCustomizedStubFactory;
import com.braderex.app.module.main.di.module.NewHomeModule_ProvidesHomeDealStubFactory;
import com.braderex.app.module.main.di.module.NewHomeModule_ProvidesHomeFunctionStubFactory;
import com.braderex.app.module.main.di.module.NewHomeModule_ProvidesHomeMenuStubFactory;
import com.braderex.app.module.main.di.module.NewHomeModule_ProvidesHomeScienceStubFactory;
import com.braderex.app.module.main.di.module.NewHomeModule_ProvidesHomeServiceCaseContentStubFactory;
import com.braderex.app.module.main.di.module.NewHomeModule_ProvidesHomeServiceCaseStubFactory;
import com.braderex.app.module.main.di.module.NewHomeModule_ProvidesHomeServiceProviderStubFactory;
import com.braderex.app.module.main.di.module.NewHomeModule_ProvidesHomeToolsStubFactory;
import com.braderex.app.module.main.di.module.NewHomeModule_ProvidesHotServiceRecommendStubFactory;
import com.braderex.app.module.main.mvp.contract.NewHomeContract;
import com.braderex.app.module.main.mvp.model.NewHomeModel;
import com.braderex.app.module.main.mvp.model.NewHomeModel_Factory;
import com.braderex.app.module.main.mvp.presenter.NewHomePresenter;
import com.braderex.app.module.main.mvp.presenter.NewHomePresenter_Factory;
import com.braderex.app.module.main.mvp.ui.fragment.NewHomeFragment;
import com.braderex.app.module.main.mvp.ui.fragment.NewHomeFragment_MembersInjector;
import com.braderex.app.module.main.mvp.ui.fragment.stub.BaseHomeStub;
import com.braderex.common.basic.base.BaseMvpFragment_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNewHomeComponent implements NewHomeComponent {
  /**
   * Bridges to AppComponent.repositoryManager(). It is not cached itself, but it is only handed to
   * the NewHomeModel factory, whose provider is cached.
   */
  private RepositoryManagerProvider repositoryManager;

  private Provider<NewHomeModel> newHomeModel;

  /**
   * This is the contract-typed model the presenter receives. The module produces it from the
   * cached newHomeModel provider.
   */
  private Provider<NewHomeContract.Model> model;

  private Provider<NewHomeContract.View> view;

  private Provider<NewHomePresenter> presenter;

  private Provider<BaseHomeStub> hotServiceRecommendStub;

  private Provider<BaseHomeStub> allLifecycleServiceRecommendStub;

  private Provider<BGARefreshViewHolder> bgaRefreshViewHolder;

  private Provider<BaseHomeStub> homeFunctionStub;

  private Provider<BaseHomeStub> homeMenuStub;

  private Provider<BaseHomeStub> homeScienceStub;

  private Provider<BaseHomeStub> homeDealStub;

  private Provider<BaseHomeStub> homeCompanyStub;

  private Provider<BaseHomeStub> homeServiceCaseStub;

  private Provider<BaseHomeStub> homeBetterServiceStub;

  private Provider<BaseHomeStub> homeCustomizedStub;

  private Provider<BaseHomeStub> homeServiceProviderStub;

  private Provider<BaseHomeStub> homeToolsStub;

  private Provider<BaseHomeStub> homeServiceCaseContentStub;

  /**
   * Reached only through Builder.build, after both inputs have been checked to be non-null.
   */
  private DaggerNewHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Providers are created in dependency order: each factory's create takes the providers it
    // needs, so repositoryManager must exist before newHomeModel, and model and view must exist
    // before presenter. Nothing is resolved here; each object is only built on its first get().
    this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);

    // DoubleCheck memoizes: the first get() runs the factory, and later calls return that same
    // object, even when two threads race on the first call.
    this.newHomeModel =
        DoubleCheck.provider(NewHomeModel_Factory.create(repositoryManager));

    this.model =
        DoubleCheck.provider(
            NewHomeModule_ProvideNewHomeModelFactory.create(builder.module, newHomeModel));

    this.view =
        DoubleCheck.provider(NewHomeModule_ProvideNewHomeViewFactory.create(builder.module));

    this.presenter =
        DoubleCheck.provider(NewHomePresenter_Factory.create(model, view));

    // Each stub and the refresh view holder depends only on the module, so their order among these
    // assignments does not matter.
    this.hotServiceRecommendStub =
        DoubleCheck.provider(
            NewHomeModule_ProvidesHotServiceRecommendStubFactory.create(builder.module));

    this.allLifecycleServiceRecommendStub =
        DoubleCheck.provider(
            NewHomeModule_ProvidesAllLifecycleServiceRecommendStubFactory.create(
                builder.module));

    this.bgaRefreshViewHolder =
        DoubleCheck.provider(NewHomeModule_ProvideBGARefreshViewHolderFactory.create(builder.module));

    this.homeFunctionStub =
        DoubleCheck.provider(NewHomeModule_ProvidesHomeFunctionStubFactory.create(builder.module));

    this.homeMenuStub =
        DoubleCheck.provider(NewHomeModule_ProvidesHomeMenuStubFactory.create(builder.module));

    this.homeScienceStub =
        DoubleCheck.provider(NewHomeModule_ProvidesHomeScienceStubFactory.create(builder.module));

    this.homeDealStub =
        DoubleCheck.provider(NewHomeModule_ProvidesHomeDealStubFactory.create(builder.module));

    this.homeCompanyStub =
        DoubleCheck.provider(NewHomeModule_ProvidesHomeCompanyStubFactory.create(builder.module));

    this.homeServiceCaseStub =
        DoubleCheck.provider(NewHomeModule_ProvidesHomeServiceCaseStubFactory.create(builder.module));

    this.homeBetterServiceStub =
        DoubleCheck.provider(NewHomeModule_ProvidesHomeBetterServiceStubFactory.create(builder.module));

    this.homeCustomizedStub =
        DoubleCheck.provider(NewHomeModule_ProvidesHomeCustomizedStubFactory.create(builder.module));

    this.homeServiceProviderStub =
        DoubleCheck.provider(NewHomeModule_ProvidesHomeServiceProviderStubFactory.create(builder.module));

    this.homeToolsStub =
        DoubleCheck.provider(NewHomeModule_ProvidesHomeToolsStubFactory.create(builder.module));

    this.homeServiceCaseContentStub =
        DoubleCheck.provider(
            NewHomeModule_ProvidesHomeServiceCaseContentStubFactory.create(builder.module));
  }

  @Override
  public void inject(NewHomeFragment fragment) {
    injectNewHomeFragment(fragment);
  }

  /**
   * The first call resolves the whole chain: presenter, then model and newHomeModel, then
   * repositoryManager(). A second fragment injected through the same component receives the very
   * same presenter and stub objects, because every provider here is cached. The presenter goes
   * into the base-class field; the remaining values go into NewHomeFragment's own fields.
   */
  private NewHomeFragment injectNewHomeFragment(NewHomeFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, presenter.get());
    NewHomeFragment_MembersInjector.injectHotServiceStub(instance, hotServiceRecommendStub.get());
    NewHomeFragment_MembersInjector.injectAllLifecycleServiceStub(
        instance, allLifecycleServiceRecommendStub.get());
    NewHomeFragment_MembersInjector.injectRefreshViewHolder(instance, bgaRefreshViewHolder.get());
    NewHomeFragment_MembersInjector.injectHomeFunctionStub(instance, homeFunctionStub.get());
    NewHomeFragment_MembersInjector.injectHomeMenuStub(instance, homeMenuStub.get());
    NewHomeFragment_MembersInjector.injectHomeScienceStub(instance, homeScienceStub.get());
    NewHomeFragment_MembersInjector.injectHomeDealStub(instance, homeDealStub.get());
    NewHomeFragment_MembersInjector.injectHomeCompanyStub(instance, homeCompanyStub.get());
    NewHomeFragment_MembersInjector.injectHomeServiceCaseStub(
        instance, homeServiceCaseStub.get());
    NewHomeFragment_MembersInjector.injectHomeBetterServiceStub(
        instance, homeBetterServiceStub.get());
    NewHomeFragment_MembersInjector.injectHomeCustomizedStub(instance, homeCustomizedStub.get());
    NewHomeFragment_MembersInjector.injectHomeServiceProviderStub(
        instance, homeServiceProviderStub.get());
    NewHomeFragment_MembersInjector.injectHomeToolsStub(instance, homeToolsStub.get());
    NewHomeFragment_MembersInjector.injectHomeServiceCaseContentStub(
        instance, homeServiceCaseContentStub.get());
    return instance;
  }

  public static final class Builder {
    private NewHomeModule module;

    private AppComponent appComponent;

    private Builder() {}

    public NewHomeComponent build() {
      // Both inputs are required; a missing one fails here with IllegalStateException rather than
      // later during inject.
      if (module == null) {
        throw new IllegalStateException(NewHomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewHomeComponent(this);
    }

    public Builder newHomeModule(NewHomeModule module) {
      // A null argument throws NullPointerException immediately. Calling the setter again replaces
      // the earlier module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * get() asks the AppComponent each time it is called. It turns a null result into a
   * NullPointerException with the message shown.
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
