/*
 * Injects a presenter into a BaseMvpFragment. injectMembers takes one presenter from the provider
 * and hands it to injectMPresenter, which writes it directly into the fragment's mPresenter field.
 */
package com.braderex.common.basic.base;

import com.braderex.common.basic.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject presenter field of a BaseMvpFragment; screen components call the static
 * injectMPresenter.
 */
public final class BaseMvpFragment_MembersInjector<P extends IPresenter>
    implements MembersInjector<BaseMvpFragment<P>> {
  /**
   * Asked once per injectMembers call; whether each call gives a new presenter depends on the
   * binding behind this provider.
   */
  private final Provider<P> mPresenterProvider;

  public BaseMvpFragment_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<BaseMvpFragment<P>> create(
      Provider<P> mPresenterProvider) {
    return new BaseMvpFragment_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpFragment<P> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <P extends IPresenter> void injectMPresenter(
      BaseMvpFragment<P> instance, P mPresenter) {
    // Plain field write; the fragment's onDestroy later calls onDestroy on this presenter and sets
    // the field back to null.
    instance.mPresenter = mPresenter;
  }
}
