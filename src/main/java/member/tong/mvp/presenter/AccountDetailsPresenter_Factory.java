/*
 * Dagger factory for the account details presenter; it holds providers for the model and view and
 * turns them into a presenter on request.
 */
package member.tong.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import member.tong.mvp.contract.AccountDetailsContract;

public final class AccountDetailsPresenter_Factory implements Factory<AccountDetailsPresenter> {
    private final Provider<AccountDetailsContract.Model> modelProvider;
    private final Provider<AccountDetailsContract.View> viewProvider;

    public AccountDetailsPresenter_Factory(Provider<AccountDetailsContract.Model> modelProvider, Provider<AccountDetailsContract.View> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override public AccountDetailsPresenter get() {
        return providePresenter();
    }

    /**
     * Every call reads both providers again and returns a fresh presenter.
     */
    public AccountDetailsPresenter providePresenter() {
        return new AccountDetailsPresenter(modelProvider.get(), viewProvider.get());
    }

    public static AccountDetailsPresenter_Factory create(Provider<AccountDetailsContract.Model> modelProvider, Provider<AccountDetailsContract.View> viewProvider) {
        return new AccountDetailsPresenter_Factory(modelProvider, viewProvider);
    }
}
