/*
 * Dagger factory for the account manager Model. get() takes an AccountManagerModel from the
 * provider, passes it through the module's provideAccountManagerModel and returns it after a null
 * check.
 */
package member.wallet.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.wallet.mvp.contract.AccountManagerContract;
import member.wallet.mvp.model.AccountManagerModel;

public final class AccountManagerModule_ProvideAccountManagerModelFactory implements Factory<AccountManagerContract.Model> {
    private final AccountManagerModule module;

    /**
     * Asked once per get() call; any reuse of the model depends on how this provider was built.
     */
    private final Provider<AccountManagerModel> modelProvider;

    public AccountManagerModule_ProvideAccountManagerModelFactory(AccountManagerModule module, Provider<AccountManagerModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public AccountManagerContract.Model get() {
        // checkNotNull throws NullPointerException with this message on null. The module returns
        // its argument unchanged, so a null from modelProvider fails here.
        return Preconditions.checkNotNull(module.provideAccountManagerModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AccountManagerModule_ProvideAccountManagerModelFactory create(AccountManagerModule module, Provider<AccountManagerModel> modelProvider) {
        return new AccountManagerModule_ProvideAccountManagerModelFactory(module, modelProvider);
    }

    /**
     * Proxies {@link AccountManagerModule#provideAccountManagerModel(AccountManagerModel)}.
     */
    public static AccountManagerContract.Model proxyProvideAccountManagerModel(AccountManagerModule instance, AccountManagerModel model) {
        // Same check as get(), for callers that already hold the module and the model.
        return Preconditions.checkNotNull(instance.provideAccountManagerModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
