/*
 * Dagger factory that returns the View stored in a BindBankInfoModule, checking it for null on
 * each call.
 */
package member.wallet.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import member.wallet.mvp.contract.BindBankInfoContract;

public final class BindBankInfoModule_ProvideBindBankInfoViewFactory implements Factory<BindBankInfoContract.View> {
    private final BindBankInfoModule module;

    /**
     * The module supplies the View; this factory holds no other state.
     */
    public BindBankInfoModule_ProvideBindBankInfoViewFactory(BindBankInfoModule module) {
        this.module = module;
    }

    @Override
    public BindBankInfoContract.View get() {
        // provideView returns the constructor argument, so a module built with null makes this
        // throw NullPointerException.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static BindBankInfoModule_ProvideBindBankInfoViewFactory create(BindBankInfoModule module) {
        return new BindBankInfoModule_ProvideBindBankInfoViewFactory(module);
    }

    /**
     * Proxies {@link BindBankInfoModule#provideView()}.
     */
    public static BindBankInfoContract.View proxyProvideView(BindBankInfoModule instance) {
        // Static form that takes the module instance, with the same check.
        return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
