/*
 * Dagger members injector for AccountDetailsListFragment. It fills two presenter fields, the one
 * from the MVP base fragment and the one from the recycler-view base fragment, from a single
 * provider.
 */
package member.tong.mvp.ui.fragment;

import com.braderex.app.lib.pub.recyclerview.BaseRecyclerViewFragment_MembersInjector;
import com.braderex.common.basic.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import member.tong.mvp.presenter.AccountDetailsListPresenter;

public final class AccountDetailsListFragment_MembersInjector implements MembersInjector<AccountDetailsListFragment> {
  private final Provider<AccountDetailsListPresenter> presenterProvider;

  public AccountDetailsListFragment_MembersInjector(
      Provider<AccountDetailsListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AccountDetailsListFragment> create(
      Provider<AccountDetailsListPresenter> presenterProvider) {
    return new AccountDetailsListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AccountDetailsListFragment instance) {
    // The provider is asked once per field, so the two fields hold one shared instance only if
    // that provider is scoped.
    BaseMvpFragment_MembersInjector.injectMPresenter(
        instance, presenterProvider.get());
    BaseRecyclerViewFragment_MembersInjector.setPresenter(
        instance, presenterProvider.get());
  }
}
