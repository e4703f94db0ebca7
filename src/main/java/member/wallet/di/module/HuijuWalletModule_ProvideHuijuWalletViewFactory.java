/*
 * Dagger factory that returns the View stored in a HuijuWalletModule, with a null check on each
 * get().
 */
package member.wallet.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import member.wallet.mvp.contract.HuijuWalletContract;

public final class HuijuWalletModule_ProvideHuijuWalletViewFactory implements Factory<HuijuWalletContract.View> {
    private final HuijuWalletModule module;

    public HuijuWalletModule_ProvideHuijuWalletViewFactory(HuijuWalletModule module) {
        this.module = module;
    }

    @Override
    public HuijuWalletContract.View get() {
        // The module returns its constructor's View, so a module built with null throws
        // NullPointerException here.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static HuijuWalletModule_ProvideHuijuWalletViewFactory create(HuijuWalletModule module) {
        return new HuijuWalletModule_ProvideHuijuWalletViewFactory(module);
    }

    /**
     * Proxies {@link HuijuWalletModule#provideView()}.
     */
    public static HuijuWalletContract.View proxyProvideView(HuijuWalletModule instance) {
        // Same lookup and check on a given module, with no factory instance.
        return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
