/*
 * Puts a presenter into SellAllOrderFragment. Each call to injectMembers takes a fresh value from
 * the provider and hands it to the base fragment's injector, which sets the presenter field.
 */
package member.mine.mvp.ui.fragment;

import com.braderex.common.basic.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import member.mine.mvp.presenter.SellAllOrderPresenter;

public final class SellAllOrderFragment_MembersInjector implements MembersInjector<SellAllOrderFragment> {
  private final Provider<SellAllOrderPresenter> presenterProvider;

  public SellAllOrderFragment_MembersInjector(Provider<SellAllOrderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that gives the same result as calling the constructor.
   */
  public static MembersInjector<SellAllOrderFragment> create(
      Provider<SellAllOrderPresenter> presenterProvider) {
    return new SellAllOrderFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SellAllOrderFragment instance) {
    injectPresenter(instance);
  }

  /**
   * Calls presenterProvider.get() once for each injection, so whether two fragments share a
   * presenter is up to the provider's scope.
   */
  public void injectPresenter(SellAllOrderFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
