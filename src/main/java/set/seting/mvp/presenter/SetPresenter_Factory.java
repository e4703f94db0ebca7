/*
 * Builds SetPresenter objects for dependency injection from a model provider and a view provider.
 * The constructor and the static create method only store the providers. Each get call resolves
 * the model, then the view, and constructs a new presenter.
 */
package set.seting.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import set.seting.mvp.contract.SetContract;

public final class SetPresenter_Factory implements Factory<SetPresenter> {
  private final Provider<SetContract.Model> modelProvider;

  private final Provider<SetContract.View> viewProvider;

  public SetPresenter_Factory(
      Provider<SetContract.Model> modelProvider, 
      Provider<SetContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SetPresenter get() {
    return new SetPresenter(modelProvider.get(), viewProvider.get());
  }

  public static SetPresenter_Factory create(
      Provider<SetContract.Model> modelProvider, 
      Provider<SetContract.View> viewProvider) {
    return new SetPresenter_Factory(modelProvider, viewProvider);
  }
}
