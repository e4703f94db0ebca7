/*
 * Creates TransactionRecordDetailModel instances from a stored provider of IRepositoryManager,
 * following the dagger Factory contract.
 */
package member.transactionrecord.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionRecordDetailModel_Factory implements Factory<TransactionRecordDetailModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public TransactionRecordDetailModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public TransactionRecordDetailModel get() {
    // Each get() builds a new model and asks the provider for a manager at that moment, not when
    // the factory is built.
    return new TransactionRecordDetailModel(managerProvider.get());
  }

  public static TransactionRecordDetailModel_Factory create(Provider<IRepositoryManager> managerProvider) {
    // Equivalent to calling the constructor directly.
    return new TransactionRecordDetailModel_Factory(managerProvider);
  }
}
