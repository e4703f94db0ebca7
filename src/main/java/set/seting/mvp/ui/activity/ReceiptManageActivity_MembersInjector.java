/*
 * Dagger's member injector for ReceiptManageActivity: the generated component calls injectMembers,
 * which takes a presenter from the provider and stores it through the base activity's injector
 * into the inherited mPresenter field.
 */
package set.seting.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import set.seting.mvp.presenter.ReceiptManagePresenter;

public final class ReceiptManageActivity_MembersInjector implements MembersInjector<ReceiptManageActivity> {
  private final Provider<ReceiptManagePresenter> presenterProvider;

  public ReceiptManageActivity_MembersInjector(Provider<ReceiptManagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReceiptManageActivity> create(
      Provider<ReceiptManagePresenter> presenterProvider) {
    return new ReceiptManageActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReceiptManageActivity instance) {
    injectPresenter(instance);
  }

  /**
   * Calls presenterProvider.get() on every injection and assigns whatever it returns.
   */
  public void injectPresenter(ReceiptManageActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
