/*
 * Dagger factory for the bank binding Model. get() fetches a BindBankInfoModel from the provider
 * and returns it through the module's provideModel after a null check.
 */
package member.wallet.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.wallet.mvp.contract.BindBankInfoContract;
import member.wallet.mvp.model.BindBankInfoModel;

public final class BindBankInfoModule_ProvideBindBankInfoModelFactory implements Factory<BindBankInfoContract.Model> {
    private final BindBankInfoModule module;

    /**
     * Queried on every get(); the provider decides whether the same model comes back.
     */
    private final Provider<BindBankInfoModel> modelProvider;

    public BindBankInfoModule_ProvideBindBankInfoModelFactory(BindBankInfoModule module, Provider<BindBankInfoModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public BindBankInfoContract.Model get() {
        // A null from the provider passes straight through provideModel, so checkNotNull throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static BindBankInfoModule_ProvideBindBankInfoModelFactory create(BindBankInfoModule module, Provider<BindBankInfoModel> modelProvider) {
        return new BindBankInfoModule_ProvideBindBankInfoModelFactory(module, modelProvider);
    }

    /**
     * Proxies {@link BindBankInfoModule#provideModel(BindBankInfoModel)}.
     */
    public static BindBankInfoContract.Model proxyProvideModel(BindBankInfoModule instance, BindBankInfoModel model) {
        // Static variant that skips the provider and takes the model directly.
        return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
