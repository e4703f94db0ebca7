/*
 * Supplies ConfirmRefundActivity with its presenter through Dagger. create wraps a presenter
 * provider, and injectMembers casts the target and passes a presenter taken from that provider to
 * BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package member.mine.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import member.mine.mvp.presenter.ConfirmRefundPresenter;

public final class ConfirmRefundActivity_MembersInjector implements MembersInjector {
  private final Provider<ConfirmRefundPresenter> presenterProvider;

  public ConfirmRefundActivity_MembersInjector(Provider<ConfirmRefundPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConfirmRefundActivity> create(
      Provider<ConfirmRefundPresenter> presenterProvider) {
    return new ConfirmRefundActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException if the instance is not a ConfirmRefundActivity.
    injectPresenter((ConfirmRefundActivity) instance);
  }

  public void injectPresenter(ConfirmRefundActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
