/*
 * Supplies RefundDetailActivity with its presenter through Dagger. create or the constructor
 * stores a provider, and injectMembers delegates to injectPresenter. injectPresenter takes a
 * RefundDetailPresenter from the provider and passes it to the base MVP activity's injector.
 */
package set.refund.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import set.refund.mvp.presenter.RefundDetailPresenter;

public final class RefundDetailActivity_MembersInjector implements MembersInjector<RefundDetailActivity> {
  private final Provider<RefundDetailPresenter> presenterProvider;

  public RefundDetailActivity_MembersInjector(Provider<RefundDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RefundDetailActivity> create(
      Provider<RefundDetailPresenter> presenterProvider) {
    return new RefundDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RefundDetailActivity instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(RefundDetailActivity instance) {
    // Calls the provider once per injection. Whether the same presenter comes back each time
    // depends on how the provider is scoped.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
