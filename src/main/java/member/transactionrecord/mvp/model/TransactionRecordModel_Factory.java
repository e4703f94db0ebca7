/*
 * Creates TransactionRecordModel instances through the Factory interface. Each model is
 * constructed with a repository manager taken from the provider passed to the factory.
 */
package member.transactionrecord.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionRecordModel_Factory implements Factory<TransactionRecordModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public TransactionRecordModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public TransactionRecordModel get() {
    // The provider is queried on every call, and each call returns a new model.
    return new TransactionRecordModel(managerProvider.get());
  }

  public static TransactionRecordModel_Factory create(Provider<IRepositoryManager> managerProvider) {
    return new TransactionRecordModel_Factory(managerProvider);
  }
}
