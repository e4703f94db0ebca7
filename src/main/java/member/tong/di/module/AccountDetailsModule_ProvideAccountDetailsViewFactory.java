/*
 * Supplies the account details View by returning what the module was built with. get and the
 * static proxyProvideView share one rule: a null view throws NullPointerException with the message
 * shown.
 */
package member.tong.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import member.tong.mvp.contract.AccountDetailsContract;

public final class AccountDetailsModule_ProvideAccountDetailsViewFactory
        implements Factory<AccountDetailsContract.View> {
    private final AccountDetailsModule module;

    public AccountDetailsModule_ProvideAccountDetailsViewFactory(
            AccountDetailsModule module) {
        this.module = module;
    }

    @Override
    public AccountDetailsContract.View get() {
        // No object is built here, so every call yields the same view the module's constructor
        // received.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static shortcut equivalent to the constructor.
     */
    public static AccountDetailsModule_ProvideAccountDetailsViewFactory create(
            AccountDetailsModule module) {
        return new AccountDetailsModule_ProvideAccountDetailsViewFactory(module);
    }

    public static AccountDetailsContract.View proxyProvideView(AccountDetailsModule instance) {
        return Preconditions.checkNotNull(
                instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
