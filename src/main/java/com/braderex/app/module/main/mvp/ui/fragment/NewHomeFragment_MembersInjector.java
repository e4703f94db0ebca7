/*
 * Dagger-style members injector for NewHomeFragment. It holds one Provider per injected field.
 * injectMembers pulls a value from each provider and writes it straight into the fragment's
 * package-visible fields, while the presenter goes through the base fragment's own injector. The
 * constructor, create and injectFragment all use one fixed argument order. Because fourteen of the
 * providers share type BaseHomeStub, swapping two of them still compiles but wires the wrong stub
 * into a field.
 */
package com.braderex.app.module.main.mvp.ui.fragment;

import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.braderex.app.module.main.mvp.presenter.NewHomePresenter;
import com.braderex.app.module.main.mvp.ui.fragment.stub.BaseHomeStub;
import com.braderex.common.basic.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Final and built only through the constructor or create. The static inject methods require
 * NewHomeFragment's fields to stay non-private within this package.
 */
public final class NewHomeFragment_MembersInjector implements MembersInjector<NewHomeFragment> {
  /**
   * Feeds mPresenter, which is declared on the base fragment rather than here.
   */
  private final Provider<NewHomePresenter> presenterProvider;
  /**
   * The provider names differ from the field names: this one fills hotServiceRecommendStub, and
   * the next fills allLifecycleServiceRecommendStub.
   */
  private final Provider<BaseHomeStub> hotServiceStubProvider;
  private final Provider<BaseHomeStub> allLifecycleServiceStubProvider;
  private final Provider<BGARefreshViewHolder> refreshViewHolderProvider;
  private final Provider<BaseHomeStub> homeFunctionStubProvider;
  private final Provider<BaseHomeStub> homeMenuStubProvider;
  private final Provider<BaseHomeStub> homeScienceStubProvider;
  private final Provider<BaseHomeStub> homeDealStubProvider;
  private final Provider<BaseHomeStub> homeCompanyStubProvider;
  private final Provider<BaseHomeStub> homeServiceCaseStubProvider;
  private final Provider<BaseHomeStub> homeBetterServiceStubProvider;
  private final Provider<BaseHomeStub> homeCustomizedStubProvider;
  private final Provider<BaseHomeStub> homeServiceProviderStubProvider;
  private final Provider<BaseHomeStub> homeToolsStubProvider;
  /**
   * Fills homeServiceCaseContentStub, the last field set in injectFragment.
   */
  private final Provider<BaseHomeStub> homeServiceCaseContentStubProvider;

  /**
   * Stores the fifteen providers without calling them; no value is produced until injection.
   */
  public NewHomeFragment_MembersInjector(
      Provider<NewHomePresenter> presenterProvider,
      Provider<BaseHomeStub> hotServiceStubProvider,
      Provider<BaseHomeStub> allLifecycleServiceStubProvider,
      Provider<BGARefreshViewHolder> refreshViewHolderProvider,
      Provider<BaseHomeStub> homeFunctionStubProvider,
      Provider<BaseHomeStub> homeMenuStubProvider,
      Provider<BaseHomeStub> homeScienceStubProvider,
      Provider<BaseHomeStub> homeDealStubProvider,
      Provider<BaseHomeStub> homeCompanyStubProvider,
      Provider<BaseHomeStub> homeServiceCaseStubProvider,
      Provider<BaseHomeStub> homeBetterServiceStubProvider,
      Provider<BaseHomeStub> homeCustomizedStubProvider,
      Provider<BaseHomeStub> homeServiceProviderStubProvider,
      Provider<BaseHomeStub> homeToolsStubProvider,
      Provider<BaseHomeStub> homeServiceCaseContentStubProvider) {
    this.presenterProvider = presenterProvider;
    this.hotServiceStubProvider = hotServiceStubProvider;
    this.allLifecycleServiceStubProvider = allLifecycleServiceStubProvider;
    this.refreshViewHolderProvider = refreshViewHolderProvider;
    this.homeFunctionStubProvider = homeFunctionStubProvider;
    this.homeMenuStubProvider = homeMenuStubProvider;
    this.homeScienceStubProvider = homeScienceStubProvider;
    this.homeDealStubProvider = homeDealStubProvider;
    this.homeCompanyStubProvider = homeCompanyStubProvider;
    this.homeServiceCaseStubProvider = homeServiceCaseStubProvider;
    this.homeBetterServiceStubProvider = homeBetterServiceStubProvider;
    this.homeCustomizedStubProvider = homeCustomizedStubProvider;
    this.homeServiceProviderStubProvider = homeServiceProviderStubProvider;
    this.homeToolsStubProvider = homeToolsStubProvider;
    this.homeServiceCaseContentStubProvider = homeServiceCaseContentStubProvider;
  }

  /**
   * Static factory with the same argument order as the constructor. A caller has to pass each stub
   * provider in its matching slot.
   */
  public static MembersInjector<NewHomeFragment> create(
      Provider<NewHomePresenter> presenterProvider,
      Provider<BaseHomeStub> hotServiceStubProvider,
      Provider<BaseHomeStub> allLifecycleServiceStubProvider,
      Provider<BGARefreshViewHolder> refreshViewHolderProvider,
      Provider<BaseHomeStub> homeFunctionStubProvider,
      Provider<BaseHomeStub> homeMenuStubProvider,
      Provider<BaseHomeStub> homeScienceStubProvider,
      Provider<BaseHomeStub> homeDealStubProvider,
      Provider<BaseHomeStub> homeCompanyStubProvider,
      Provider<BaseHomeStub> homeServiceCaseStubProvider,
      Provider<BaseHomeStub> homeBetterServiceStubProvider,
      Provider<BaseHomeStub> homeCustomizedStubProvider,
      Provider<BaseHomeStub> homeServiceProviderStubProvider,
      Provider<BaseHomeStub> homeToolsStubProvider,
      Provider<BaseHomeStub> homeServiceCaseContentStubProvider) {
    return new NewHomeFragment_MembersInjector(presenterProvider, hotServiceStubProvider, allLifecycleServiceStubProvider, refreshViewHolderProvider, homeFunctionStubProvider, homeMenuStubProvider, homeScienceStubProvider, homeDealStubProvider, homeCompanyStubProvider, homeServiceCaseStubProvider, homeBetterServiceStubProvider, homeCustomizedStubProvider, homeServiceProviderStubProvider, homeToolsStubProvider, homeServiceCaseContentStubProvider);
  }

  @Override
  public void injectMembers(NewHomeFragment instance) {
    // All field injection is delegated to injectFragment.
    injectFragment(instance);
  }

  /**
   * Calls get() once per provider for each injection. Whether two fragments receive the same stub
   * instance therefore depends on how each provider is scoped.
   */
  public void injectFragment(NewHomeFragment instance) {
    // The presenter is set first, through the base class injector, since that field belongs to
    // BaseMvpFragment.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    injectHotServiceStub(instance, hotServiceStubProvider.get());
    injectAllLifecycleServiceStub(instance, allLifecycleServiceStubProvider.get());
    injectRefreshViewHolder(instance, refreshViewHolderProvider.get());
    injectHomeFunctionStub(instance, homeFunctionStubProvider.get());
    injectHomeMenuStub(instance, homeMenuStubProvider.get());
    injectHomeScienceStub(instance, homeScienceStubProvider.get());
    injectHomeDealStub(instance, homeDealStubProvider.get());
    injectHomeCompanyStub(instance, homeCompanyStubProvider.get());
    injectHomeServiceCaseStub(instance, homeServiceCaseStubProvider.get());
    injectHomeBetterServiceStub(instance, homeBetterServiceStubProvider.get());
    injectHomeCustomizedStub(instance, homeCustomizedStubProvider.get());
    injectHomeServiceProviderStub(instance, homeServiceProviderStubProvider.get());
    injectHomeToolsStub(instance, homeToolsStubProvider.get());
    injectHomeServiceCaseContentStub(instance, homeServiceCaseContentStubProvider.get());
  }

  /**
   * Plain field assignment with no checks; a null from the provider is stored as null.
   */
  public static void injectHotServiceStub(NewHomeFragment instance, BaseHomeStub hotServiceStub) {
    instance.hotServiceRecommendStub = hotServiceStub;
  }

  public static void injectAllLifecycleServiceStub(NewHomeFragment instance,
      BaseHomeStub allLifecycleServiceStub) {
    instance.allLifecycleServiceRecommendStub = allLifecycleServiceStub;
  }

  /**
   * The holder stored here is the one whose header initWidget detaches before attaching it to the
   * refresh layout.
   */
  public static void injectRefreshViewHolder(NewHomeFragment instance,
      BGARefreshViewHolder refreshViewHolder) {
    instance.refreshViewHolder = refreshViewHolder;
  }

  public static void injectHomeFunctionStub(NewHomeFragment instance,
      BaseHomeStub homeFunctionStub) {
    instance.homeFunctionStub = homeFunctionStub;
  }

  public static void injectHomeMenuStub(NewHomeFragment instance, BaseHomeStub homeMenuStub) {
    instance.homeMenuStub = homeMenuStub;
  }

  public static void injectHomeScienceStub(NewHomeFragment instance,
      BaseHomeStub homeScienceStub) {
    instance.homeScienceStub = homeScienceStub;
  }

  public static void injectHomeDealStub(NewHomeFragment instance, BaseHomeStub homeDealStub) {
    instance.homeDealStub = homeDealStub;
  }

  public static void injectHomeCompanyStub(NewHomeFragment instance,
      BaseHomeStub homeCompanyStub) {
    instance.homeCompanyStub = homeCompanyStub;
  }

  public static void injectHomeServiceCaseStub(NewHomeFragment instance,
      BaseHomeStub homeServiceCaseStub) {
    instance.homeServiceCaseStub = homeServiceCaseStub;
  }

  public static void injectHomeBetterServiceStub(NewHomeFragment instance,
      BaseHomeStub homeBetterServiceStub) {
    instance.homeBetterServiceStub = homeBetterServiceStub;
  }

  public static void injectHomeCustomizedStub(NewHomeFragment instance,
      BaseHomeStub homeCustomizedStub) {
    instance.homeCustomizedStub = homeCustomizedStub;
  }

  public static void injectHomeServiceProviderStub(NewHomeFragment instance,
      BaseHomeStub homeServiceProviderStub) {
    instance.homeServiceProviderStub = homeServiceProviderStub;
  }

  public static void injectHomeToolsStub(NewHomeFragment instance, BaseHomeStub homeToolsStub) {
    instance.homeToolsStub = homeToolsStub;
  }

  /**
   * Sets a field that the fragment declares and that this injector fills on every injection.
   */
  public static void injectHomeServiceCaseContentStub(NewHomeFragment instance,
      BaseHomeStub homeServiceCaseContentStub) {
    instance.homeServiceCaseContentStub = homeServiceCaseContentStub;
  }
}
