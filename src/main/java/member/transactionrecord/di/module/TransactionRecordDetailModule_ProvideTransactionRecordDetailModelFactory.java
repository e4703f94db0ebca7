/*
 * Adapts the detail module's provideModel method to a Factory for the contract Model. Each get
 * call pulls a TransactionRecordDetailModel from the injected provider, passes it through the
 * module and rejects a null result. The static create and provideModel helpers give the same
 * construction and null check without an instance holding state.
 */
package member.transactionrecord.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.transactionrecord.mvp.contract.TransactionRecordDetailContract;
import member.transactionrecord.mvp.model.TransactionRecordDetailModel;

public final class TransactionRecordDetailModule_ProvideTransactionRecordDetailModelFactory implements Factory<TransactionRecordDetailContract.Model> {

    private final TransactionRecordDetailModule module;
    private final Provider<TransactionRecordDetailModel> modelProvider;

    public TransactionRecordDetailModule_ProvideTransactionRecordDetailModelFactory(TransactionRecordDetailModule module, Provider<TransactionRecordDetailModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public TransactionRecordDetailContract.Model get() {
        // modelProvider.get() runs on every call, so whether the same model comes back depends on
        // that provider. A null from provideModel raises NullPointerException carrying the given
        // message instead of returning null.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TransactionRecordDetailModule_ProvideTransactionRecordDetailModelFactory create(TransactionRecordDetailModule module, Provider<TransactionRecordDetailModel> modelProvider) {
        return new TransactionRecordDetailModule_ProvideTransactionRecordDetailModelFactory(module, modelProvider);
    }

    public static TransactionRecordDetailContract.Model provideModel(TransactionRecordDetailModule instance, TransactionRecordDetailModel model) {
        return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
