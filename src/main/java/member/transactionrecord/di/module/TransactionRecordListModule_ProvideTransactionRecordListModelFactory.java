/*
 * Adapts the list module's provideModel method to a Factory for the contract Model. Each get call
 * obtains a TransactionRecordListModel from the provider, routes it through the module and checks
 * the result for null. The static helpers repeat that construction and check without holding any
 * state.
 */
package member.transactionrecord.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.transactionrecord.mvp.contract.TransactionRecordListContract;
import member.transactionrecord.mvp.model.TransactionRecordListModel;

public final class TransactionRecordListModule_ProvideTransactionRecordListModelFactory implements Factory<TransactionRecordListContract.Model> {

    private final TransactionRecordListModule module;
    private final Provider<TransactionRecordListModel> modelProvider;

    public TransactionRecordListModule_ProvideTransactionRecordListModelFactory(TransactionRecordListModule module, Provider<TransactionRecordListModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public TransactionRecordListContract.Model get() {
        // The provider is asked on every get, so instance reuse is decided by the provider and not
        // here. A null result throws NullPointerException with the message shown.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TransactionRecordListModule_ProvideTransactionRecordListModelFactory create(TransactionRecordListModule module, Provider<TransactionRecordListModel> modelProvider) {
        return new TransactionRecordListModule_ProvideTransactionRecordListModelFactory(module, modelProvider);
    }

    public static TransactionRecordListContract.Model provideModel(TransactionRecordListModule instance, TransactionRecordListModel model) {
        return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
