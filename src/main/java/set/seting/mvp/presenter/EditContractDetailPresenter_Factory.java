/*
 * Dagger factory that builds an EditContractDetailPresenter from a model provider and a view
 * provider. Each get() call asks both providers again and returns a new presenter; the factory
 * itself caches nothing.
 */
package set.seting.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import set.seting.mvp.contract.EditContractDetailContract;

public final class EditContractDetailPresenter_Factory implements Factory<EditContractDetailPresenter> {
  private final Provider<EditContractDetailContract.Model> modelProvider;

  private final Provider<EditContractDetailContract.View> viewProvider;

  public EditContractDetailPresenter_Factory(
      Provider<EditContractDetailContract.Model> modelProvider, Provider<EditContractDetailContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public EditContractDetailPresenter get() {
    return new EditContractDetailPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static equivalent of the constructor; it wires the same two providers.
   */
  public static EditContractDetailPresenter_Factory create(
      Provider<EditContractDetailContract.Model> modelProvider, Provider<EditContractDetailContract.View> viewProvider) {
    return new EditContractDetailPresenter_Factory(modelProvider, viewProvider);
  }
}
