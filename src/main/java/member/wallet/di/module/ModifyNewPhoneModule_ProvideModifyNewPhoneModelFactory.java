/*
 * Dagger factory for the new phone Model. get() fetches a ModifyNewPhoneModel from the provider
 * and returns it through the module's provideModel, refusing null.
 */
package member.wallet.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.wallet.mvp.contract.ModifyNewPhoneContract;
import member.wallet.mvp.model.ModifyNewPhoneModel;

public final class ModifyNewPhoneModule_ProvideModifyNewPhoneModelFactory implements Factory<ModifyNewPhoneContract.Model> {
    private final ModifyNewPhoneModule module;

    /**
     * Called on each get(); the provider, not this factory, decides whether models are reused.
     */
    private final Provider<ModifyNewPhoneModel> modelProvider;

    public ModifyNewPhoneModule_ProvideModifyNewPhoneModelFactory(ModifyNewPhoneModule module, Provider<ModifyNewPhoneModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public ModifyNewPhoneContract.Model get() {
        // provideModel returns its argument, so checkNotNull throws NullPointerException with this
        // message when the provider yields null.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ModifyNewPhoneModule_ProvideModifyNewPhoneModelFactory create(ModifyNewPhoneModule module, Provider<ModifyNewPhoneModel> modelProvider) {
        return new ModifyNewPhoneModule_ProvideModifyNewPhoneModelFactory(module, modelProvider);
    }

    /**
     * Proxies {@link ModifyNewPhoneModule#provideModel(ModifyNewPhoneModel)}.
     */
    public static ModifyNewPhoneContract.Model proxyProvideModel(ModifyNewPhoneModule instance, ModifyNewPhoneModel model) {
        // Static variant for callers that already have the module and a model, with the same
        // check.
        return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
