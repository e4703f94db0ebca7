/*
 * Wraps the list module's provideView in a Factory, returning the View the module was constructed
 * with. Both get and the static provideView delegate to the module and reject null.
 */
package member.transactionrecord.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import member.transactionrecord.mvp.contract.TransactionRecordListContract;

public final class TransactionRecordListModule_ProvideTransactionRecordListViewFactory implements Factory<TransactionRecordListContract.View> {

    private final TransactionRecordListModule module;

    public TransactionRecordListModule_ProvideTransactionRecordListViewFactory(TransactionRecordListModule module) {
        this.module = module;
    }

    @Override
    public TransactionRecordListContract.View get() {
        // A module built with a null view fails here with NullPointerException instead of handing
        // null to whatever requested the View.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TransactionRecordListModule_ProvideTransactionRecordListViewFactory create(TransactionRecordListModule module) {
        return new TransactionRecordListModule_ProvideTransactionRecordListViewFactory(module);
    }

    public static TransactionRecordListContract.View provideView(TransactionRecordListModule instance) {
        return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
