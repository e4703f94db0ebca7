/*
 * Dagger members injector for the account details activity; it takes a presenter from its provider
 * and stores it on the instance through the base activity's injector.
 */
package member.tong.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import member.tong.mvp.presenter.AccountDetailsPresenter;

public final class AccountDetailsActivity_MembersInjector implements MembersInjector<AccountDetailsActivity> {
    private final Provider<AccountDetailsPresenter> presenterProvider;

    public AccountDetailsActivity_MembersInjector(Provider<AccountDetailsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AccountDetailsActivity> create(Provider<AccountDetailsPresenter> presenterProvider) {
        return new AccountDetailsActivity_MembersInjector(presenterProvider);
    }

    @Override public void injectMembers(AccountDetailsActivity instance) {
        injectPresenter(instance);
    }

    /**
     * The provider is asked for a presenter on every injection, so injecting twice asks it twice.
     */
    public void injectPresenter(AccountDetailsActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
