/*
 * Dagger factory for the verification type Model. Each get() takes a ChooseVerifyTypeModel from
 * the provider and returns it through the module's provideModel, refusing null.
 */
package member.wallet.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.wallet.mvp.contract.ChooseVerifyTypeContract;
import member.wallet.mvp.model.ChooseVerifyTypeModel;

public final class ChooseVerifyTypeModule_ProvideChooseVerifyTypeModelFactory implements Factory<ChooseVerifyTypeContract.Model> {
    private final ChooseVerifyTypeModule module;

    /**
     * Consulted once per get(). Whether the model is reused across calls depends on this provider,
     * not on the factory.
     */
    private final Provider<ChooseVerifyTypeModel> modelProvider;

    public ChooseVerifyTypeModule_ProvideChooseVerifyTypeModelFactory(ChooseVerifyTypeModule module, Provider<ChooseVerifyTypeModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public ChooseVerifyTypeContract.Model get() {
        // provideModel returns its argument, so checkNotNull throws NullPointerException with this
        // message exactly when the provider yields null.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ChooseVerifyTypeModule_ProvideChooseVerifyTypeModelFactory create(ChooseVerifyTypeModule module, Provider<ChooseVerifyTypeModel> modelProvider) {
        return new ChooseVerifyTypeModule_ProvideChooseVerifyTypeModelFactory(module, modelProvider);
    }

    /**
     * Proxies {@link ChooseVerifyTypeModule#provideModel(ChooseVerifyTypeModel)}.
     */
    public static ChooseVerifyTypeContract.Model proxyProvideModel(ChooseVerifyTypeModule instance, ChooseVerifyTypeModel model) {
        // Static path for callers that already hold the module and a model, with the same null
        // check.
        return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
