/*
 * Injects a BaseSearchFragment's presenters. It holds a Provider and, for each instance, sets the
 * base class's presenter through BaseMvpFragment_MembersInjector and this class's presenter field
 * through injectPresenter.
 */
package com.braderex.app.search.result.mvp.ui.fragment;

import com.braderex.common.basic.base.BaseMvpFragment_MembersInjector;
import com.braderex.common.basic.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseSearchFragment_MembersInjector<Presenter extends BasePresenter>
    implements MembersInjector<BaseSearchFragment<Presenter>> {
  private final Provider<Presenter> presenterProvider;

  public BaseSearchFragment_MembersInjector(Provider<Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <Presenter extends BasePresenter> MembersInjector<BaseSearchFragment<Presenter>>
      create(Provider<Presenter> presenterProvider) {
    return new BaseSearchFragment_MembersInjector<Presenter>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseSearchFragment<Presenter> instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // get() is called again here, so both fields hold the same object only if the provider returns
    // one instance each time.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the protected field directly, which works because this class shares the fragment's
   * package.
   */
  public static <Presenter extends BasePresenter>void injectPresenter(
      BaseSearchFragment<Presenter> instance, Presenter presenter) {
    instance.presenter = presenter;
  }
}
