/*
 * Dagger factory for the HuijuWallet Model. get() takes a HuijuWalletModel from the provider and
 * returns it through the module's provideModel after a null check.
 */
package member.wallet.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.wallet.mvp.contract.HuijuWalletContract;
import member.wallet.mvp.model.HuijuWalletModel;

public final class HuijuWalletModule_ProvideHuijuWalletModelFactory implements Factory<HuijuWalletContract.Model> {
    private final HuijuWalletModule module;

    /**
     * Queried once per get(); whether calls share a model depends on this provider.
     */
    private final Provider<HuijuWalletModel> modelProvider;

    public HuijuWalletModule_ProvideHuijuWalletModelFactory(HuijuWalletModule module, Provider<HuijuWalletModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public HuijuWalletContract.Model get() {
        // A null model from the provider passes through provideModel unchanged, so checkNotNull
        // throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static HuijuWalletModule_ProvideHuijuWalletModelFactory create(HuijuWalletModule module, Provider<HuijuWalletModel> modelProvider) {
        return new HuijuWalletModule_ProvideHuijuWalletModelFactory(module, modelProvider);
    }

    /**
     * Proxies {@link HuijuWalletModule#provideModel(HuijuWalletModel)}.
     */
    public static HuijuWalletContract.Model proxyProvideModel(HuijuWalletModule instance, HuijuWalletModel model) {
        // Static path that takes the model directly instead of from a provider.
        return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
