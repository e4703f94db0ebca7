/*
 * Creates TransactionRecordDetailPresenter instances for dependency injection. It holds one
 * provider for the model and one for the view, and on every get() it builds a new presenter from
 * whatever both providers return at that moment.
 */
package member.transactionrecord.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import member.transactionrecord.mvp.contract.TransactionRecordDetailContract;

public final class TransactionRecordDetailPresenter_Factory implements Factory<TransactionRecordDetailPresenter> {
  /**
   * Supplies the model that the presenter uses for the detail request.
   */
  private final Provider<TransactionRecordDetailContract.Model> modelProvider;

  /**
   * Supplies the view that receives the loading state and the record.
   */
  private final Provider<TransactionRecordDetailContract.View> viewProvider;

  public TransactionRecordDetailPresenter_Factory(Provider<TransactionRecordDetailContract.Model> modelProvider, Provider<TransactionRecordDetailContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TransactionRecordDetailPresenter get() {
    // The model is fetched before the view, matching the constructor's argument order.
    return new TransactionRecordDetailPresenter(modelProvider.get(), viewProvider.get());
  }

  public static TransactionRecordDetailPresenter_Factory create(Provider<TransactionRecordDetailContract.Model> modelProvider, Provider<TransactionRecordDetailContract.View> viewProvider) {
    return new TransactionRecordDetailPresenter_Factory(modelProvider, viewProvider);
  }
}
