/*
 * Injects RefundManageActivity's presenter: injectMembers asks presenterProvider for an instance
 * and passes it to the base activity's injector, which stores it as mPresenter.
 */
package set.refund.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import set.refund.mvp.presenter.RefundManagePresenter;

public final class RefundManageActivity_MembersInjector implements MembersInjector<RefundManageActivity> {
  private final Provider<RefundManagePresenter> presenterProvider;

  public RefundManageActivity_MembersInjector(
      Provider<RefundManagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RefundManageActivity> create(
      Provider<RefundManagePresenter> presenterProvider) {
    return new RefundManageActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RefundManageActivity instance) {
    injectPresenter(instance);
  }

  /**
   * The provider is asked on every call, so whether two injections share a presenter depends on
   * how the provider is scoped.
   */
  public void injectPresenter(RefundManageActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
