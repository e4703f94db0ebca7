/*
 * Supplies SearchHomeActivity's presenter: injectMembers asks the provider for a presenter and
 * stores it through the base activity's injector, which is how mPresenter gets set.
 */
package com.braderex.app.search.home.mvp.ui.activity;

import com.braderex.app.search.home.mvp.presenter.SearchHomePresenter;
import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchHomeActivity_MembersInjector
        implements MembersInjector<SearchHomeActivity> {
    private final Provider<SearchHomePresenter> presenterProvider;

  public SearchHomeActivity_MembersInjector(
          Provider<SearchHomePresenter> presenterProvider) {
      this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchHomeActivity> create(
          Provider<SearchHomePresenter> presenterProvider) {
    return new SearchHomeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchHomeActivity instance) {
    // The provider is asked on each call, so each injected activity receives whatever instance it
    // returns.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
