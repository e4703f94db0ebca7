/*
 * Supplies the account details Model. get pulls an AccountDetailsModel from modelProvider, passes
 * it through the module's provideModel unchanged and refuses null. create wraps the constructor,
 * and proxyProvideModel applies the same step to a model the caller passes in.
 */
package member.tong.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.tong.mvp.contract.AccountDetailsContract;
import member.tong.mvp.model.AccountDetailsModel;

public final class AccountDetailsModule_ProvideAccountDetailsModelFactory implements Factory<AccountDetailsContract.Model> {
    private final AccountDetailsModule module;

    private final Provider<AccountDetailsModel> modelProvider;

    public AccountDetailsModule_ProvideAccountDetailsModelFactory(
            AccountDetailsModule module, Provider<AccountDetailsModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public AccountDetailsContract.Model get() {
        // modelProvider is asked again on each get, so whether the same model comes back is up to
        // that provider. Null raises NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AccountDetailsModule_ProvideAccountDetailsModelFactory create(
            AccountDetailsModule module, Provider<AccountDetailsModel> modelProvider) {
        return new AccountDetailsModule_ProvideAccountDetailsModelFactory(
                module, modelProvider);
    }

    /**
     * Bypasses the provider but keeps the same null check.
     */
    public static AccountDetailsContract.Model proxyProvideModel(
            AccountDetailsModule instance, AccountDetailsModel model) {
        return Preconditions.checkNotNull(
                instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
