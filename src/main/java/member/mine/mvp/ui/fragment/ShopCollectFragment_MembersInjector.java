/*
 * Puts a presenter into ShopCollectFragment. Each injection calls the provider again and passes
 * the result to the base fragment's injector, which sets the presenter field used by the fragment.
 */
package member.mine.mvp.ui.fragment;

import com.braderex.common.basic.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import member.mine.mvp.presenter.ShopCollectPresenter;

public final class ShopCollectFragment_MembersInjector implements MembersInjector<ShopCollectFragment> {
  private final Provider<ShopCollectPresenter> presenterProvider;

  public ShopCollectFragment_MembersInjector(
      Provider<ShopCollectPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that gives the same result as the constructor.
   */
  public static MembersInjector<ShopCollectFragment> create(
      Provider<ShopCollectPresenter> presenterProvider) {
    return new ShopCollectFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShopCollectFragment instance) {
    injectPresenter(instance);
  }

  /**
   * Calls the provider once for each call, so whether instances are shared depends on how the
   * provider is scoped.
   */
  public void injectPresenter(ShopCollectFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
