/*
 * Dagger factory that returns the View kept in a CompanyAuditSubmitModule, checking it for null on
 * each get().
 */
package member.wallet.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import member.wallet.mvp.contract.CompanyAuditSubmitContract;

public final class CompanyAuditSubmitModule_ProvideCompanyAuditResultViewFactory implements Factory<CompanyAuditSubmitContract.View> {
    private final CompanyAuditSubmitModule module;

    /**
     * Only the module is kept here; the module alone holds the View.
     */
    public CompanyAuditSubmitModule_ProvideCompanyAuditResultViewFactory(CompanyAuditSubmitModule module) {
        this.module = module;
    }

    @Override
    public CompanyAuditSubmitContract.View get() {
        // provideView returns the View given to the module's constructor. A null there throws
        // NullPointerException here, before the presenter gets it.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CompanyAuditSubmitModule_ProvideCompanyAuditResultViewFactory create(CompanyAuditSubmitModule module) {
        return new CompanyAuditSubmitModule_ProvideCompanyAuditResultViewFactory(module);
    }

    /**
     * Proxies {@link CompanyAuditSubmitModule#provideView()}.
     */
    public static CompanyAuditSubmitContract.View proxyProvideView(CompanyAuditSubmitModule instance) {
        // Static form that takes the module directly, with the same null check.
        return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
