/*
 * Dagger factory that returns the View held by an AuditResultModule and fails fast if it is null.
 */
package member.wallet.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import member.wallet.mvp.contract.AuditResultContract;

public final class AuditResultModule_ProvidePersonalAuditResultViewFactory implements Factory<AuditResultContract.View> {
    private final AuditResultModule module;

    /**
     * Keeps only the module whose stored View get() returns.
     */
    public AuditResultModule_ProvidePersonalAuditResultViewFactory(AuditResultModule module) {
        this.module = module;
    }

    @Override
    public AuditResultContract.View get() {
        // provideView returns the constructor's View. If that was null, this throws
        // NullPointerException instead of passing null to the presenter.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AuditResultModule_ProvidePersonalAuditResultViewFactory create(AuditResultModule module) {
        return new AuditResultModule_ProvidePersonalAuditResultViewFactory(module);
    }

    /**
     * Proxies {@link AuditResultModule#provideView()}.
     */
    public static AuditResultContract.View proxyProvideView(AuditResultModule instance) {
        // Same lookup and null check, without a factory instance.
        return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
