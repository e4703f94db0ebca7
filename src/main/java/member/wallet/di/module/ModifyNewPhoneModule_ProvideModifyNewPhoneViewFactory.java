/*
 * Dagger factory that returns the View held by a ModifyNewPhoneModule, checking it for null on
 * every get().
 */
package member.wallet.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import member.wallet.mvp.contract.ModifyNewPhoneContract;

public final class ModifyNewPhoneModule_ProvideModifyNewPhoneViewFactory implements Factory<ModifyNewPhoneContract.View> {
    private final ModifyNewPhoneModule module;

    public ModifyNewPhoneModule_ProvideModifyNewPhoneViewFactory(ModifyNewPhoneModule module) {
        this.module = module;
    }

    @Override
    public ModifyNewPhoneContract.View get() {
        // provideView returns the View given to the module's constructor, so a null there becomes
        // a NullPointerException here instead of reaching the presenter.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ModifyNewPhoneModule_ProvideModifyNewPhoneViewFactory create(ModifyNewPhoneModule module) {
        return new ModifyNewPhoneModule_ProvideModifyNewPhoneViewFactory(module);
    }

    /**
     * Proxies {@link ModifyNewPhoneModule#provideView()}.
     */
    public static ModifyNewPhoneContract.View proxyProvideView(ModifyNewPhoneModule instance) {
        // Static form on a given module, with the same null check.
        return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
