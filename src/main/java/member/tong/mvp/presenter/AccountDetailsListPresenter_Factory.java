/*
 * Dagger factory that builds the account details list presenter from a model provider and a view
 * provider.
 */
package member.tong.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import member.tong.mvp.contract.AccountDetailsListContract;

public final class AccountDetailsListPresenter_Factory implements Factory<AccountDetailsListPresenter> {
    private final Provider<AccountDetailsListContract.Model> modelProvider;
    private final Provider<AccountDetailsListContract.View> viewProvider;

    public AccountDetailsListPresenter_Factory(Provider<AccountDetailsListContract.Model> modelProvider, Provider<AccountDetailsListContract.View> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override public AccountDetailsListPresenter get() {
        return providePresenter();
    }

    /**
     * Each call asks both providers for a value and constructs a new presenter instance.
     */
    public AccountDetailsListPresenter providePresenter() {
        return new AccountDetailsListPresenter(modelProvider.get(), viewProvider.get());
    }

    /**
     * Static entry point that does the same as the constructor.
     */
    public static AccountDetailsListPresenter_Factory create(Provider<AccountDetailsListContract.Model> modelProvider, Provider<AccountDetailsListContract.View> viewProvider) {
        return new AccountDetailsListPresenter_Factory(modelProvider, viewProvider);
    }
}
