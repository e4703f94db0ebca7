/*
 * Builds SetNickNamePresenter objects for dependency injection from a model provider and a view
 * provider. The constructor and the static create method only store the providers. get resolves
 * the model, then the view, and returns a new presenter each time.
 */
package set.seting.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import set.seting.mvp.contract.SetNickNameContract;

public final class SetNickNamePresenter_Factory implements Factory<SetNickNamePresenter> {
  private final Provider<SetNickNameContract.Model> modelProvider;

  private final Provider<SetNickNameContract.View> viewProvider;

  public SetNickNamePresenter_Factory(
      Provider<SetNickNameContract.Model> modelProvider, 
      Provider<SetNickNameContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SetNickNamePresenter get() {
    return new SetNickNamePresenter(modelProvider.get(), viewProvider.get());
  }

  public static SetNickNamePresenter_Factory create(
      Provider<SetNickNameContract.Model> modelProvider, 
      Provider<SetNickNameContract.View> viewProvider) {
    return new SetNickNamePresenter_Factory(modelProvider, viewProvider);
  }
}
