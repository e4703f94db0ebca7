/*
 * Dagger factory that returns the View stored in an AccountManagerModule, checking it for null on
 * every get().
 */
package member.wallet.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import member.wallet.mvp.contract.AccountManagerContract;

public final class AccountManagerModule_ProvideAccountManagerViewFactory implements Factory<AccountManagerContract.View> {
    private final AccountManagerModule module;

    public AccountManagerModule_ProvideAccountManagerViewFactory(AccountManagerModule module) {
        this.module = module;
    }

    @Override
    public AccountManagerContract.View get() {
        // The module returns the View given to its constructor, so a module built with null throws
        // NullPointerException here, before any presenter receives it.
        return Preconditions.checkNotNull(module.provideAccountManagerView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AccountManagerModule_ProvideAccountManagerViewFactory create(AccountManagerModule module) {
        return new AccountManagerModule_ProvideAccountManagerViewFactory(module);
    }

    /**
     * Proxies {@link AccountManagerModule#provideAccountManagerView()}.
     */
    public static AccountManagerContract.View proxyProvideAccountManagerView(AccountManagerModule instance) {
        // Static form that takes the module directly, with the same null check.
        return Preconditions.checkNotNull(instance.provideAccountManagerView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
