/*
 * Builds PersionInforMationPresenter objects for dependency injection from a model provider and a
 * view provider. The constructor and the static create method both only store the providers. Each
 * get call resolves the model and then the view, and constructs a new presenter.
 */
package set.seting.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import set.seting.mvp.contract.PersionInforMationContract;

public final class PersionInforMationPresenter_Factory implements Factory<PersionInforMationPresenter> {
  private final Provider<PersionInforMationContract.Model> modelProvider;

  private final Provider<PersionInforMationContract.View> viewProvider;

  public PersionInforMationPresenter_Factory(
      Provider<PersionInforMationContract.Model> modelProvider, 
      Provider<PersionInforMationContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * No instance is cached here, so any reuse within an activity must come from the scope of the
   * component that calls get.
   */
  @Override
  public PersionInforMationPresenter get() {
    return new PersionInforMationPresenter(modelProvider.get(), viewProvider.get());
  }

  public static PersionInforMationPresenter_Factory create(
      Provider<PersionInforMationContract.Model> modelProvider, 
      Provider<PersionInforMationContract.View> viewProvider) {
    return new PersionInforMationPresenter_Factory(modelProvider, viewProvider);
  }
}
