/*
 * Supplies the list Model. get takes an AccountDetailsListModel from modelProvider, runs it
 * through the module's provideModel (which returns it unchanged) and rejects null. create builds
 * the factory, and proxyProvideModel does the same conversion for a model the caller already has.
 */
package member.tong.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.tong.mvp.contract.AccountDetailsListContract;
import member.tong.mvp.model.AccountDetailsListModel;

public final class AccountDetailsListModule_ProvideAccountDetailsListModelFactory implements Factory<AccountDetailsListContract.Model> {
    private final AccountDetailsListModule module;

    private final Provider<AccountDetailsListModel> modelProvider;

    public AccountDetailsListModule_ProvideAccountDetailsListModelFactory(
            AccountDetailsListModule module, Provider<AccountDetailsListModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public AccountDetailsListContract.Model get() {
        // modelProvider is called again on every get, so any reuse of one model comes from that
        // provider. A null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AccountDetailsListModule_ProvideAccountDetailsListModelFactory create(
            AccountDetailsListModule module, Provider<AccountDetailsListModel> modelProvider) {
        return new AccountDetailsListModule_ProvideAccountDetailsListModelFactory(
                module, modelProvider);
    }

    /**
     * Static path with no provider involved; the caller's model goes through provideModel and the
     * same null check applies.
     */
    public static AccountDetailsListContract.Model proxyProvideModel(
            AccountDetailsListModule instance, AccountDetailsListModel model) {
        return Preconditions.checkNotNull(
                instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
