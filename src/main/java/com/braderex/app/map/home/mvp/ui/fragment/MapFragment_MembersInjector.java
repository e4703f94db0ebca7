/*
 * Fills a MapFragment with its presenter and the three bottom sheet helpers, each taken from its
 * own provider. Callers build it through create and pass the fragment to injectMembers, which
 * forwards to injectMapFragment.
 */
package com.braderex.app.map.home.mvp.ui.fragment;

import com.braderex.app.map.home.mvp.presenter.MapPresenter;
import com.braderex.app.map.home.mvp.ui.fragment.helper.BottomSheetSearchEmptyHelper;
import com.braderex.app.map.home.mvp.ui.fragment.helper.BottomSheetSearchResultHelper;
import com.braderex.app.map.home.mvp.ui.fragment.helper.BottomSheetSearchTypeHelper;
import com.braderex.common.basic.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
  /**
   * A new instance is fetched from each provider on every injection, so scoping is left to the
   * providers.
   */
  private final Provider<MapPresenter> presenterProvider;

  private final Provider<BottomSheetSearchTypeHelper> typeHelperProvider;

  private final Provider<BottomSheetSearchResultHelper> resultHelperProvider;

  private final Provider<BottomSheetSearchEmptyHelper> emptyHelperProvider;

  public MapFragment_MembersInjector(Provider<MapPresenter> presenterProvider, Provider<BottomSheetSearchTypeHelper> typeHelperProvider, Provider<BottomSheetSearchResultHelper> resultHelperProvider, Provider<BottomSheetSearchEmptyHelper> emptyHelperProvider) {  
      this.presenterProvider = presenterProvider;
      this.typeHelperProvider = typeHelperProvider;
      this.resultHelperProvider = resultHelperProvider;
      this.emptyHelperProvider = emptyHelperProvider;
  }

  public static MembersInjector<MapFragment> create(Provider<MapPresenter> presenterProvider, Provider<BottomSheetSearchTypeHelper> typeHelperProvider, Provider<BottomSheetSearchResultHelper> resultHelperProvider, Provider<BottomSheetSearchEmptyHelper> emptyHelperProvider) {
      return new MapFragment_MembersInjector(presenterProvider, typeHelperProvider, resultHelperProvider, emptyHelperProvider);
  }

  @Override
  public void injectMembers(MapFragment instance) {
    injectMapFragment(instance);
  }

  /**
   * Injects the presenter and the bottom sheet helpers into the {@link MapFragment}.
   */
  public void injectMapFragment(MapFragment instance) {
    // Presenter is set through the base class injector because the mPresenter field belongs to
    // BaseMvpFragment.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // The helper fields are package-private, which lets these static setters in the same package
    // assign them directly.
    injectSearchTypeHelper(instance, typeHelperProvider.get());
    injectSearchResultHelper(instance, resultHelperProvider.get());
    injectSearchEmptyHelper(instance, emptyHelperProvider.get());
  }

  /**
   * Injects the given helper into the fragment {@code .searchTypeHelper}
   */
  public static void injectSearchTypeHelper(MapFragment instance, BottomSheetSearchTypeHelper searchTypeHelper) {
    instance.searchTypeHelper = searchTypeHelper;
  }

  /**
   * Injects the given helper into the fragment {@code .searchResultHelper}
   */
  public static void injectSearchResultHelper(MapFragment instance, BottomSheetSearchResultHelper searchResultHelper) {
    instance.searchResultHelper = searchResultHelper;
  }

  /**
   * Injects the given helper into the fragment {@code .searchEmptyHelper}
   */
  public static void injectSearchEmptyHelper(MapFragment instance, BottomSheetSearchEmptyHelper searchEmptyHelper) {
    instance.searchEmptyHelper = searchEmptyHelper;
  }
}
