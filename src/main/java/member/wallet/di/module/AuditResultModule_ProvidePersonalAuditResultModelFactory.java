/*
 * Dagger factory for the audit result Model. get() obtains an AuditResultModel from the provider,
 * passes it through the module's provideModel and rejects a null result.
 */
package member.wallet.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.wallet.mvp.contract.AuditResultContract;
import member.wallet.mvp.model.AuditResultModel;

public final class AuditResultModule_ProvidePersonalAuditResultModelFactory implements Factory<AuditResultContract.Model> {
    private final AuditResultModule module;

    /**
     * Called once per get(); whether each call yields a new model is up to this provider.
     */
    private final Provider<AuditResultModel> modelProvider;

    public AuditResultModule_ProvidePersonalAuditResultModelFactory(AuditResultModule module, Provider<AuditResultModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public AuditResultContract.Model get() {
        // provideModel hands back its argument, so a null model from the provider makes
        // checkNotNull throw NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AuditResultModule_ProvidePersonalAuditResultModelFactory create(AuditResultModule module, Provider<AuditResultModel> modelProvider) {
        return new AuditResultModule_ProvidePersonalAuditResultModelFactory(module, modelProvider);
    }

    /**
     * Proxies {@link AuditResultModule#provideModel(AuditResultModel)}.
     */
    public static AuditResultContract.Model proxyProvideModel(AuditResultModule instance, AuditResultModel model) {
        // Static path with the same check, for callers that already have the module and a model.
        return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
