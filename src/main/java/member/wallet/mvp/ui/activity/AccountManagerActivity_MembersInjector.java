/*
 * Injects AccountManagerActivity for Dagger by calling the presenter provider and storing the
 * presenter through BaseMvpActivity's injector. injectMembers and inject do the same thing. create
 * only wraps the provider, and each inject call asks the provider again.
 */
package member.wallet.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import member.wallet.mvp.presenter.AccountManagerPresenter;

public final class AccountManagerActivity_MembersInjector implements MembersInjector<AccountManagerActivity> {
  private final Provider<AccountManagerPresenter> presenterProvider;

  @Override
  public void injectMembers(AccountManagerActivity instance) {
    inject(instance);
  }

  public AccountManagerActivity_MembersInjector(Provider<AccountManagerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AccountManagerActivity> create(Provider<AccountManagerPresenter> presenterProvider) {
    return new AccountManagerActivity_MembersInjector(presenterProvider);
  }

  public void inject(AccountManagerActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
