/*
 * Wraps the filter module's provideView in a Factory that returns the module's stored View. get
 * and the static provideView both fail fast on null.
 */
package member.transactionrecord.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import member.transactionrecord.mvp.contract.TransactionRecordContract;

public final class TransactionRecordModule_ProvideTransactionRecordViewFactory implements Factory<TransactionRecordContract.View> {

    private final TransactionRecordModule module;

    public TransactionRecordModule_ProvideTransactionRecordViewFactory(TransactionRecordModule module) {
        this.module = module;
    }

    @Override
    public TransactionRecordContract.View get() {
        // A null view passed to the module surfaces here as NullPointerException.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TransactionRecordModule_ProvideTransactionRecordViewFactory create(TransactionRecordModule module) {
        return new TransactionRecordModule_ProvideTransactionRecordViewFactory(module);
    }

    public static TransactionRecordContract.View provideView(TransactionRecordModule instance) {
        return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
