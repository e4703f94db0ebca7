/*
 * Sets each injectable field of HomeFragment from its Provider: the presenter through the base
 * class injector, then the refresh header and the seven section stubs. A component gets an
 * instance through create, passing one Provider per field in the constructor's order, and calls
 * injectMembers on the fragment. Each static inject method assigns a single field and can be used
 * on its own. They write the fields directly, which needs HomeFragment's fields to stay
 * non-private and this class to stay in the same package.
 */
package com.braderex.app.module.main.mvp.ui.fragment;

import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.braderex.app.module.main.mvp.presenter.HomePresenter;
import com.braderex.app.module.main.mvp.ui.fragment.stub.BaseHomeStub;
import com.braderex.common.basic.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> presenterProvider;

  private final Provider<BGARefreshViewHolder> refreshViewHolderProvider;

  private final Provider<BaseHomeStub> adFirstStubProvider;

  private final Provider<BaseHomeStub> adSecondStubProvider;

  private final Provider<BaseHomeStub> adThirdStubProvider;

  private final Provider<BaseHomeStub> menuFunctionStubProvider;

  private final Provider<BaseHomeStub> recommendServiceStubProvider;

  private final Provider<BaseHomeStub> recommendShopStubProvider;

  private final Provider<BaseHomeStub> onlineStubProvider;

  /**
   * Argument order matters here. The seven stub providers all have the type
   * Provider<BaseHomeStub>, so swapping two of them still compiles but puts the wrong stub into a
   * field.
   */
  public HomeFragment_MembersInjector(Provider<HomePresenter> presenterProvider,
      Provider<BGARefreshViewHolder> refreshViewHolderProvider,
      Provider<BaseHomeStub> adFirstStubProvider,
      Provider<BaseHomeStub> adSecondStubProvider,
      Provider<BaseHomeStub> adThirdStubProvider,
      Provider<BaseHomeStub> menuFunctionStubProvider,
      Provider<BaseHomeStub> recommendServiceStubProvider,
      Provider<BaseHomeStub> recommendShopStubProvider,
      Provider<BaseHomeStub> onlineStubProvider) {
    this.presenterProvider = presenterProvider;
    this.refreshViewHolderProvider = refreshViewHolderProvider;
    this.adFirstStubProvider = adFirstStubProvider;
    this.adSecondStubProvider = adSecondStubProvider;
    this.adThirdStubProvider = adThirdStubProvider;
    this.menuFunctionStubProvider = menuFunctionStubProvider;
    this.recommendServiceStubProvider = recommendServiceStubProvider;
    this.recommendShopStubProvider = recommendShopStubProvider;
    this.onlineStubProvider = onlineStubProvider;
  }

  /**
   * Takes the same argument order as the constructor and returns a new injector on each call.
   */
  public static MembersInjector<HomeFragment> create(
      Provider<HomePresenter> presenterProvider,
      Provider<BGARefreshViewHolder> refreshViewHolderProvider,
      Provider<BaseHomeStub> adFirstStubProvider,
      Provider<BaseHomeStub> adSecondStubProvider,
      Provider<BaseHomeStub> adThirdStubProvider,
      Provider<BaseHomeStub> menuFunctionStubProvider,
      Provider<BaseHomeStub> recommendServiceStubProvider,
      Provider<BaseHomeStub> recommendShopStubProvider,
      Provider<BaseHomeStub> onlineStubProvider) {
    return new HomeFragment_MembersInjector(presenterProvider, refreshViewHolderProvider, adFirstStubProvider, adSecondStubProvider, adThirdStubProvider, menuFunctionStubProvider, recommendServiceStubProvider, recommendShopStubProvider, onlineStubProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Delegates to injectMembersFields, which makes the actual assignments.
    injectMembersFields(instance);
  }

  public void injectMembersFields(HomeFragment instance) {
    // mPresenter is declared in BaseMvpFragment, so its injector sets it. get() runs once per
    // field per injection, so whether two fragments share an object depends on the binding's
    // scope, not on this class.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // The other fields are written directly, one provider call each, in the order listed.
    injectRefreshViewHolder(instance, refreshViewHolderProvider.get());
    injectAdFirstStub(instance, adFirstStubProvider.get());
    injectAdSecondStub(instance, adSecondStubProvider.get());
    injectAdThirdStub(instance, adThirdStubProvider.get());
    injectMenuFunctionStub(instance, menuFunctionStubProvider.get());
    injectRecommendServiceStub(instance, recommendServiceStubProvider.get());
    injectRecommendShopStub(instance, recommendShopStubProvider.get());
    injectOnlineStub(instance, onlineStubProvider.get());
  }

  public static void injectRefreshViewHolder(
      HomeFragment instance, BGARefreshViewHolder refreshViewHolder) {
    // A plain field write with no null check: whatever the provider returns, null included, is
    // stored as is.
    instance.refreshViewHolder = refreshViewHolder;
  }

  public static void injectAdFirstStub(HomeFragment instance, BaseHomeStub adFirstStub) {
    instance.adFirstStub = adFirstStub;
  }

  public static void injectAdSecondStub(HomeFragment instance, BaseHomeStub adSecondStub) {
    instance.adSecondStub = adSecondStub;
  }

  public static void injectAdThirdStub(HomeFragment instance, BaseHomeStub adThirdStub) {
    instance.adThirdStub = adThirdStub;
  }

  public static void injectMenuFunctionStub(HomeFragment instance, BaseHomeStub menuFunctionStub) {
    instance.menuFunctionStub = menuFunctionStub;
  }

  public static void injectRecommendServiceStub(HomeFragment instance,
      BaseHomeStub recommendServiceStub) {
    instance.recommendServiceStub = recommendServiceStub;
  }

  public static void injectRecommendShopStub(HomeFragment instance, BaseHomeStub recommendShopStub) {
    instance.recommendShopStub = recommendShopStub;
  }

  public static void injectOnlineStub(HomeFragment instance, BaseHomeStub onlineStub) {
    instance.onlineStub = onlineStub;
  }
}
