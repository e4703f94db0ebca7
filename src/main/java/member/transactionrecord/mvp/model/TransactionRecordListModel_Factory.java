/*
 * Creates TransactionRecordListModel instances for dependency injection. Each model gets a
 * repository manager from the stored provider.
 */
package member.transactionrecord.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionRecordListModel_Factory implements Factory<TransactionRecordListModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public TransactionRecordListModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public TransactionRecordListModel get() {
    // There is no caching here, so each call returns a new model built with a manager fetched from
    // the provider on that call.
    return new TransactionRecordListModel(managerProvider.get());
  }

  public static TransactionRecordListModel_Factory create(Provider<IRepositoryManager> managerProvider) {
    return new TransactionRecordListModel_Factory(managerProvider);
  }
}
