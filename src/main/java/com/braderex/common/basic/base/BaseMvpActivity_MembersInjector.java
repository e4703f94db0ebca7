/*
 * Injects a presenter into a BaseMvpActivity. injectMembers takes one presenter from the provider
 * and hands it to injectMPresenter, which writes it directly into the activity's mPresenter field.
 */
package com.braderex.common.basic.base;

import com.braderex.common.basic.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject presenter field of a BaseMvpActivity; screen components call the static
 * injectMPresenter.
 */
public final class BaseMvpActivity_MembersInjector<P extends IPresenter>
    implements MembersInjector<BaseMvpActivity<P>> {
  /**
   * Asked once per injectMembers call; whether each call gives a new presenter depends on the
   * binding behind this provider.
   */
  private final Provider<P> mPresenterProvider;

  public BaseMvpActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<BaseMvpActivity<P>> create(
      Provider<P> mPresenterProvider) {
    return new BaseMvpActivity_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpActivity<P> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <P extends IPresenter> void injectMPresenter(
      BaseMvpActivity<P> instance, P mPresenter) {
    // Plain field write, so mPresenter must stay reachable from this package for this to compile.
    instance.mPresenter = mPresenter;
  }
}
