/*
 * Supplies BindBankInfoActivity with its presenter. Each injection takes one value from the
 * provider and passes it to the base activity injector, which sets mPresenter. Whether that value
 * is a new or shared presenter depends on the provider's scope.
 */
package member.wallet.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import member.wallet.mvp.presenter.BindBankInfoPresenter;

public final class BindBankInfoActivity_MembersInjector implements MembersInjector<BindBankInfoActivity> {
  private final Provider<BindBankInfoPresenter> presenterProvider;

  public BindBankInfoActivity_MembersInjector(Provider<BindBankInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BindBankInfoActivity> create(Provider<BindBankInfoPresenter> presenterProvider) {
    return new BindBankInfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BindBankInfoActivity instance) {
    injectActivity(instance);

  }

  public void injectActivity(BindBankInfoActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
