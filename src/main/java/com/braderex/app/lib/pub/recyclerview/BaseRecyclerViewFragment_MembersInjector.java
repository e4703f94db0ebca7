/*
 * Puts a presenter into both places a BaseRecyclerViewFragment keeps one: the base class field
 * mPresenter, through the base injector, and this class's presenter field. Its only state is the
 * Provider it was built with.
 */
package com.braderex.app.lib.pub.recyclerview;

import com.braderex.common.basic.base.BaseMvpFragment_MembersInjector;
import com.braderex.common.basic.mvp.BaseListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseRecyclerViewFragment_MembersInjector<Presenter extends BaseListPresenter, Model> implements MembersInjector<BaseRecyclerViewFragment<Presenter, Model>> {
  private final Provider<Presenter> presenterProvider;

  public BaseRecyclerViewFragment_MembersInjector(Provider<Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <Presenter extends BaseListPresenter, Model> MembersInjector<BaseRecyclerViewFragment<Presenter, Model>> create(Provider<Presenter> presenterProvider) {
    return new BaseRecyclerViewFragment_MembersInjector<Presenter, Model>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseRecyclerViewFragment<Presenter, Model> instance) {
    // These are two separate get() calls, so the two fields hold the same object only if the
    // provider returns the same instance each time.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    setPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the protected field directly, which works because this class is in the fragment's
   * package.
   */
  public static <Presenter extends BaseListPresenter, Model> void setPresenter(BaseRecyclerViewFragment<Presenter, Model> instance, Presenter presenter) {
    instance.presenter = presenter;
  }
}
