/*
 * Sets the activity's presenter for dependency injection. create wraps a Provider, and each
 * injectMembers call takes one presenter from it and passes it to the base activity's injector,
 * which stores it as mPresenter.
 */
package member.mine.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import member.mine.mvp.presenter.ShopServiceDetailPresenter;

public final class ShopServiceDetailActivity_MembersInjector implements MembersInjector<ShopServiceDetailActivity> {
  private final Provider<ShopServiceDetailPresenter> presenterProvider;

  public ShopServiceDetailActivity_MembersInjector(
      Provider<ShopServiceDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShopServiceDetailActivity> create(
      Provider<ShopServiceDetailPresenter> presenterProvider) {
    return new ShopServiceDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShopServiceDetailActivity instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(ShopServiceDetailActivity instance) {
    // Each call asks the provider again, so whether repeated injection reuses one presenter
    // depends on the provider's scope.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
