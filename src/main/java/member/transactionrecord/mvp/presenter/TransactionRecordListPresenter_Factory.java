/*
 * Creates TransactionRecordListPresenter instances for dependency injection. It combines a model
 * provider and a view provider, and each get() builds a new presenter, so the page counter is
 * never shared between instances.
 */
package member.transactionrecord.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import member.transactionrecord.mvp.contract.TransactionRecordListContract;

public final class TransactionRecordListPresenter_Factory implements Factory<TransactionRecordListPresenter> {
  /**
   * Supplies the model that issues the list requests.
   */
  private final Provider<TransactionRecordListContract.Model> modelProvider;

  /**
   * Supplies the view that provides the filter values and receives the rows.
   */
  private final Provider<TransactionRecordListContract.View> viewProvider;

  public TransactionRecordListPresenter_Factory(Provider<TransactionRecordListContract.Model> modelProvider, Provider<TransactionRecordListContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TransactionRecordListPresenter get() {
    // Both providers are queried again on each call.
    return new TransactionRecordListPresenter(modelProvider.get(), viewProvider.get());
  }

  public static TransactionRecordListPresenter_Factory create(Provider<TransactionRecordListContract.Model> modelProvider, Provider<TransactionRecordListContract.View> viewProvider) {
    return new TransactionRecordListPresenter_Factory(modelProvider, viewProvider);
  }
}
