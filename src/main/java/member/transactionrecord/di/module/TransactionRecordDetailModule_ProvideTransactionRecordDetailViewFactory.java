/*
 * Wraps the detail module's provideView in a Factory so the injector can ask for the View the
 * module was built with. Both get and the static provideView delegate to the module and fail at
 * once on null.
 */
package member.transactionrecord.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import member.transactionrecord.mvp.contract.TransactionRecordDetailContract;

public final class TransactionRecordDetailModule_ProvideTransactionRecordDetailViewFactory implements Factory<TransactionRecordDetailContract.View> {

    private final TransactionRecordDetailModule module;

    public TransactionRecordDetailModule_ProvideTransactionRecordDetailViewFactory(TransactionRecordDetailModule module) {
        this.module = module;
    }

    @Override
    public TransactionRecordDetailContract.View get() {
        // If the module was constructed with a null view, this throws NullPointerException here
        // rather than passing null on to the code that requested the View.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TransactionRecordDetailModule_ProvideTransactionRecordDetailViewFactory create(TransactionRecordDetailModule module) {
        return new TransactionRecordDetailModule_ProvideTransactionRecordDetailViewFactory(module);
    }

    public static TransactionRecordDetailContract.View provideView(TransactionRecordDetailModule instance) {
        return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
