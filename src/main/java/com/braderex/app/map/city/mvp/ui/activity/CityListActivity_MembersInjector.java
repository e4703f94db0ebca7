/*
 * Injects a CityListActivity by taking one presenter from the provider and passing it to
 * BaseMvpActivity_MembersInjector.injectMPresenter. Each injectMembers call asks the provider
 * again. create builds an injector around the given provider.
 */
package com.braderex.app.map.city.mvp.ui.activity;

import com.braderex.app.map.city.mvp.presenter.CityListPresenter;
import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CityListActivity_MembersInjector implements MembersInjector<CityListActivity> {
  private final Provider<CityListPresenter> presenterProvider;

  public CityListActivity_MembersInjector(Provider<CityListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CityListActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<CityListActivity> create(
      Provider<CityListPresenter> presenterProvider) {
    return new CityListActivity_MembersInjector(presenterProvider);
  }
}
