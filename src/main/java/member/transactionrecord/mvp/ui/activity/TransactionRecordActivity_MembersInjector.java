/*
 * Supplies a TransactionRecordActivity with its presenter. The injector holds a provider, and when
 * members are injected it asks the provider for a presenter and hands that to the base activity's
 * injector, which sets mPresenter.
 */
package member.transactionrecord.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import member.transactionrecord.mvp.presenter.TransactionRecordPresenter;

public final class TransactionRecordActivity_MembersInjector implements MembersInjector<TransactionRecordActivity> {
  private final Provider<TransactionRecordPresenter> presenterProvider;

  public TransactionRecordActivity_MembersInjector(Provider<TransactionRecordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TransactionRecordActivity> create(Provider<TransactionRecordPresenter> presenterProvider) {
    return new TransactionRecordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TransactionRecordActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(TransactionRecordActivity activity) {
    // presenterProvider.get() is called once per injection, so the provider's scoping decides
    // whether activities share one presenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }
}
