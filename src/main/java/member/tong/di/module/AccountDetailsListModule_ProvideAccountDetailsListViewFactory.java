/*
 * Supplies the list View from the module that was built with it. get and the static
 * proxyProvideView both call provideView and throw NullPointerException with the given message if
 * it returns null.
 */
package member.tong.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import member.tong.mvp.contract.AccountDetailsListContract;

public final class AccountDetailsListModule_ProvideAccountDetailsListViewFactory
        implements Factory<AccountDetailsListContract.View> {
    private final AccountDetailsListModule module;

    public AccountDetailsListModule_ProvideAccountDetailsListViewFactory(
            AccountDetailsListModule module) {
        this.module = module;
    }

    @Override
    public AccountDetailsListContract.View get() {
        // Creates nothing, so every call returns the view object the module was constructed with
        // and repeated calls give the same instance.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AccountDetailsListModule_ProvideAccountDetailsListViewFactory create(
            AccountDetailsListModule module) {
        return new AccountDetailsListModule_ProvideAccountDetailsListViewFactory(module);
    }

    public static AccountDetailsListContract.View proxyProvideView(AccountDetailsListModule instance) {
        return Preconditions.checkNotNull(
                instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
