/*
 * Creates TransactionRecordPresenter instances for dependency injection. It pairs a model provider
 * with a view provider, and each get() returns a new presenter built from the current values of
 * both.
 */
package member.transactionrecord.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import member.transactionrecord.mvp.contract.TransactionRecordContract;

public final class TransactionRecordPresenter_Factory implements Factory<TransactionRecordPresenter> {
  /**
   * Supplies the model that requests the withdraw conditions.
   */
  private final Provider<TransactionRecordContract.Model> modelProvider;

  /**
   * Supplies the view that shows the conditions.
   */
  private final Provider<TransactionRecordContract.View> viewProvider;

  public TransactionRecordPresenter_Factory(Provider<TransactionRecordContract.Model> modelProvider, Provider<TransactionRecordContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TransactionRecordPresenter get() {
    return new TransactionRecordPresenter(modelProvider.get(), viewProvider.get());
  }

  public static TransactionRecordPresenter_Factory create(Provider<TransactionRecordContract.Model> modelProvider, Provider<TransactionRecordContract.View> viewProvider) {
    // Static equivalent of the constructor, taking the same two providers.
    return new TransactionRecordPresenter_Factory(modelProvider, viewProvider);
  }
}
