/*
 * Dagger factory for the company audit submission Model. get() gets a CompanyAuditSubmitModel from
 * the provider and returns it through the module's provideModel, rejecting null.
 */
package member.wallet.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.wallet.mvp.contract.CompanyAuditSubmitContract;
import member.wallet.mvp.model.CompanyAuditSubmitModel;

public final class CompanyAuditSubmitModule_ProvideCompanyAuditResultModelFactory implements Factory<CompanyAuditSubmitContract.Model> {
    private final CompanyAuditSubmitModule module;

    /**
     * Asked for a model on every get(); whether that model is shared is up to the provider.
     */
    private final Provider<CompanyAuditSubmitModel> modelProvider;

    public CompanyAuditSubmitModule_ProvideCompanyAuditResultModelFactory(CompanyAuditSubmitModule module, Provider<CompanyAuditSubmitModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public CompanyAuditSubmitContract.Model get() {
        // provideModel returns its argument as is, so checkNotNull throws NullPointerException
        // with this message when the provider gives null.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CompanyAuditSubmitModule_ProvideCompanyAuditResultModelFactory create(CompanyAuditSubmitModule module, Provider<CompanyAuditSubmitModel> modelProvider) {
        return new CompanyAuditSubmitModule_ProvideCompanyAuditResultModelFactory(module, modelProvider);
    }

    /**
     * Proxies {@link CompanyAuditSubmitModule#provideModel(CompanyAuditSubmitModel)}.
     */
    public static CompanyAuditSubmitContract.Model proxyProvideModel(CompanyAuditSubmitModule instance, CompanyAuditSubmitModel model) {
        // Static variant for callers that already hold the module and a model, with the same
        // check.
        return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
