/*
 * Adapts the filter module's provideModel method to a Factory for the contract Model. get fetches
 * a TransactionRecordModel from the provider, passes it through the module and rejects null. The
 * static create and provideModel helpers do the same work without an instance.
 */
package member.transactionrecord.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.transactionrecord.mvp.contract.TransactionRecordContract;
import member.transactionrecord.mvp.model.TransactionRecordModel;

public final class TransactionRecordModule_ProvideTransactionRecordModelFactory implements Factory<TransactionRecordContract.Model> {

    private final TransactionRecordModule module;
    private final Provider<TransactionRecordModel> modelProvider;

    public TransactionRecordModule_ProvideTransactionRecordModelFactory(TransactionRecordModule module, Provider<TransactionRecordModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public TransactionRecordContract.Model get() {
        // The provider is consulted on each call, and a null result throws NullPointerException
        // with the given message.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TransactionRecordModule_ProvideTransactionRecordModelFactory create(TransactionRecordModule module, Provider<TransactionRecordModel> modelProvider) {
        return new TransactionRecordModule_ProvideTransactionRecordModelFactory(module, modelProvider);
    }

    public static TransactionRecordContract.Model provideModel(TransactionRecordModule instance, TransactionRecordModel model) {
        return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
