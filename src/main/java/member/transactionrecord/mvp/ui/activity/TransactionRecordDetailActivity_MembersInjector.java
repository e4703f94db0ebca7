/*
 * Supplies a TransactionRecordDetailActivity with its presenter. It takes one from the held
 * provider and passes it to the base activity's injector, which sets mPresenter.
 */
package member.transactionrecord.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import member.transactionrecord.mvp.presenter.TransactionRecordDetailPresenter;

public final class TransactionRecordDetailActivity_MembersInjector implements MembersInjector<TransactionRecordDetailActivity> {
  private final Provider<TransactionRecordDetailPresenter> presenterProvider;

  public TransactionRecordDetailActivity_MembersInjector(Provider<TransactionRecordDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TransactionRecordDetailActivity> create(Provider<TransactionRecordDetailPresenter> presenterProvider) {
    return new TransactionRecordDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TransactionRecordDetailActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(TransactionRecordDetailActivity activity) {
    // The presenter is fetched from the provider at injection time rather than at construction,
    // and each call gets the provider's current value, so the component's scoping decides whether
    // presenters are shared.
    BaseMvpActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }
}
