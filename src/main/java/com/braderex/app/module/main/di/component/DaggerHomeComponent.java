/*
 * Builds HomeFragment's dependencies from a HomeModule and an AppComponent and sets them on the
 * fragment. Builder.build checks that both are present, then initialize creates the providers in
 * dependency order. The app component's repository manager feeds HomeModel, the module turns that
 * into the contract's Model, and Model plus the module's View produce the HomePresenter. The
 * refresh view holder and the seven BaseHomeStub objects come from the module alone. inject then
 * calls get on each provider and hands the results to the fragment's member injectors.
 */
package com.braderex.app.module.main.di.component;

import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.braderex.app.module.main.di.module.HomeModule;
import com.braderex.app.module.main.di.module.HomeModule_ProvideBGARefreshViewHolderFactory;
import com.braderex.app.module.main.di.module.HomeModule_ProvideHomeModelFactory;
import com.braderex.app.module.main.di.module.HomeModule_ProvideHomeViewFactory;
import com.braderex.app.module.main.di.module.HomeModule_ProvideMenuFunctionStubFactory;
import com.braderex.app.module.main.di.module.HomeModule_ProvidesAdFirstStubFactory;
import com.braderex.app.module.main.di.module.HomeModule_ProvidesAdSecondStubFactory;
import com.braderex.app.module.main.di.module.HomeModule_ProvidesAdThirdStubFactory;
import com.braderex.app.module.main.di.module.HomeModule_ProvidesOnlineStubFactory;
import com.braderex.app.module.main.di.module.HomeModule_ProvidesRecommendServiceStubFactory;
import com.braderex.app.module.main.di.module.HomeModule_ProvidesRecommendShopStubFactory;
import com.braderex.app.module.main.mvp.contract.HomeContract;
import com.braderex.app.module.main.mvp.model.HomeModel;
import com.braderex.app.module.main.mvp.model.HomeModel_Factory;
import com.braderex.app.module.main.mvp.presenter.HomePresenter;
import com.braderex.app.module.main.mvp.presenter.HomePresenter_Factory;
import com.braderex.app.module.main.mvp.ui.fragment.HomeFragment;
import com.braderex.app.module.main.mvp.ui.fragment.HomeFragment_MembersInjector;
import com.braderex.app.module.main.mvp.ui.fragment.stub.BaseHomeStub;
import com.braderex.common.basic.base.BaseMvpFragment_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires one (older) HomeFragment with its presenter, refresh header and seven section stubs. Every
 * binding is cached per component instance.
 */
public final class DaggerHomeComponent implements HomeComponent {
  /**
   * Not wrapped in DoubleCheck, so each get asks the app component again, though the cached
   * homeModel asks it only once.
   */
  private RepositoryManagerProvider repositoryManager;

  /**
   * The concrete model, passed to the module's provide method, which supplies the
   * HomeContract.Model that the presenter is built from.
   */
  private Provider<HomeModel> homeModel;

  private Provider<HomeContract.Model> model;

  private Provider<HomeContract.View> view;

  private Provider<HomePresenter> presenter;

  private Provider<BGARefreshViewHolder> bgaRefreshViewHolder;

  private Provider<BaseHomeStub> adFirstStub;

  private Provider<BaseHomeStub> adSecondStub;

  private Provider<BaseHomeStub> adThirdStub;

  private Provider<BaseHomeStub> menuFunctionStub;

  private Provider<BaseHomeStub> recommendServiceStub;

  private Provider<BaseHomeStub> recommendShopStub;

  private Provider<BaseHomeStub> onlineStub;

  private DaggerHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is built from ones assigned above it; moving a line above its inputs would pass
   * a still-null field into the factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Only stores the app component; repositoryManager() is not called until homeModel is first
    // asked for.
    this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);
    // DoubleCheck runs the wrapped factory at most once per component and returns that first
    // result on every later get.
    this.homeModel = DoubleCheck.provider(HomeModel_Factory.create(repositoryManager));
    this.model =
        DoubleCheck.provider(HomeModule_ProvideHomeModelFactory.create(builder.homeModule, homeModel));
    this.view = DoubleCheck.provider(HomeModule_ProvideHomeViewFactory.create(builder.homeModule));
    this.presenter = DoubleCheck.provider(HomePresenter_Factory.create(model, view));
    // From here on, every provider depends only on the module.
    this.bgaRefreshViewHolder =
        DoubleCheck.provider(HomeModule_ProvideBGARefreshViewHolderFactory.create(builder.homeModule));
    this.adFirstStub =
        DoubleCheck.provider(HomeModule_ProvidesAdFirstStubFactory.create(builder.homeModule));
    this.adSecondStub =
        DoubleCheck.provider(HomeModule_ProvidesAdSecondStubFactory.create(builder.homeModule));
    this.adThirdStub =
        DoubleCheck.provider(HomeModule_ProvidesAdThirdStubFactory.create(builder.homeModule));
    this.menuFunctionStub =
        DoubleCheck.provider(HomeModule_ProvideMenuFunctionStubFactory.create(builder.homeModule));
    this.recommendServiceStub =
        DoubleCheck.provider(
            HomeModule_ProvidesRecommendServiceStubFactory.create(builder.homeModule));
    this.recommendShopStub =
        DoubleCheck.provider(HomeModule_ProvidesRecommendShopStubFactory.create(builder.homeModule));
    this.onlineStub =
        DoubleCheck.provider(HomeModule_ProvidesOnlineStubFactory.create(builder.homeModule));
  }

  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  private HomeFragment injectHomeFragment(HomeFragment instance) {
    // The presenter is set through the base fragment's injector, and the other eight objects
    // through HomeFragment's own.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, presenter.get());
    // The stubs are cached, so a second fragment injected by the same component receives the very
    // same stub objects as the first.
    HomeFragment_MembersInjector.injectRefreshViewHolder(instance, bgaRefreshViewHolder.get());
    HomeFragment_MembersInjector.injectAdFirstStub(instance, adFirstStub.get());
    HomeFragment_MembersInjector.injectAdSecondStub(instance, adSecondStub.get());
    HomeFragment_MembersInjector.injectAdThirdStub(instance, adThirdStub.get());
    HomeFragment_MembersInjector.injectMenuFunctionStub(instance, menuFunctionStub.get());
    HomeFragment_MembersInjector.injectRecommendServiceStub(instance, recommendServiceStub.get());
    HomeFragment_MembersInjector.injectRecommendShopStub(instance, recommendShopStub.get());
    HomeFragment_MembersInjector.injectOnlineStub(instance, onlineStub.get());
    return instance;
  }

  public static final class Builder {
    private HomeModule homeModule;

    private AppComponent appComponent;

    private Builder() {}

    public HomeComponent build() {
      // Both parts are required, in any order: builder().homeModule(m).build() throws
      // IllegalStateException naming AppComponent.
      if (homeModule == null) {
        throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Each build makes a new component with its own cached objects.
      return new DaggerHomeComponent(this);
    }

    public Builder homeModule(HomeModule homeModule) {
      // Rejects null at once with NullPointerException, before build is reached.
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the app component's repositoryManager() method to the Provider that HomeModel_Factory
   * expects.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Fails with this message if the app component returns null, instead of passing null on to
      // HomeModel.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
