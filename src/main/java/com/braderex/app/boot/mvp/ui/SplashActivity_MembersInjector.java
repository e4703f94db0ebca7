/*
 * Fills SplashActivity's injected fields for Dagger. The presenter goes through the base
 * activity's injector into mPresenter, and then the adapter is written straight into the
 * package-private guidPageAdapter field. Each injectMembers call asks both providers afresh, so
 * repeated injection may hand over new instances unless those providers are scoped.
 */
package com.braderex.app.boot.mvp.ui;

import com.braderex.app.boot.mvp.presenter.SplashPresenter;
import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenter> presenterProvider;

  private final Provider<GuidPageAdapter> guidPageAdapterProvider;

  public SplashActivity_MembersInjector(
      Provider<SplashPresenter> presenterProvider, Provider<GuidPageAdapter> guidPageAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.guidPageAdapterProvider = guidPageAdapterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashPresenter> presenterProvider, Provider<GuidPageAdapter> guidPageAdapterProvider) {
    return new SplashActivity_MembersInjector(presenterProvider, guidPageAdapterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    injectGuidPageAdapter(instance, guidPageAdapterProvider.get());
  }

  public static void injectGuidPageAdapter(
      SplashActivity instance, GuidPageAdapter guidPageAdapter) {
    // This direct assignment works only because this class shares SplashActivity's package.
    instance.guidPageAdapter = guidPageAdapter;
  }
}
