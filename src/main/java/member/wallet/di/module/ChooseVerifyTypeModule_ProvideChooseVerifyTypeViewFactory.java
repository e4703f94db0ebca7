/*
 * Dagger factory that returns the View held by a ChooseVerifyTypeModule, with a null check on each
 * get().
 */
package member.wallet.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import member.wallet.mvp.contract.ChooseVerifyTypeContract;

public final class ChooseVerifyTypeModule_ProvideChooseVerifyTypeViewFactory implements Factory<ChooseVerifyTypeContract.View> {
    private final ChooseVerifyTypeModule module;

    public ChooseVerifyTypeModule_ProvideChooseVerifyTypeViewFactory(ChooseVerifyTypeModule module) {
        this.module = module;
    }

    @Override
    public ChooseVerifyTypeContract.View get() {
        // The module hands back its constructor's View, so a null there surfaces here as a
        // NullPointerException rather than inside the presenter.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ChooseVerifyTypeModule_ProvideChooseVerifyTypeViewFactory create(ChooseVerifyTypeModule module) {
        return new ChooseVerifyTypeModule_ProvideChooseVerifyTypeViewFactory(module);
    }

    /**
     * Proxies {@link ChooseVerifyTypeModule#provideView()}.
     */
    public static ChooseVerifyTypeContract.View proxyProvideView(ChooseVerifyTypeModule instance) {
        // Same lookup and check, called on a given module without creating a factory.
        return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
