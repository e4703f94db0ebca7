/*
 * Builds PushSettingPresenter objects for dependency injection from a model provider and a view
 * provider. The constructor and the static create method only store the providers. get resolves
 * the model, then the view, and returns a new presenter on every call.
 */
package set.seting.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import set.seting.mvp.contract.PushSettingContract;

public final class PushSettingPresenter_Factory implements Factory<PushSettingPresenter> {
  private final Provider<PushSettingContract.Model> modelProvider;

  private final Provider<PushSettingContract.View> viewProvider;

  public PushSettingPresenter_Factory(
      Provider<PushSettingContract.Model> modelProvider, 
      Provider<PushSettingContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public PushSettingPresenter get() {
    return new PushSettingPresenter(modelProvider.get(), viewProvider.get());
  }

  public static PushSettingPresenter_Factory create(
      Provider<PushSettingContract.Model> modelProvider, 
      Provider<PushSettingContract.View> viewProvider) {
    return new PushSettingPresenter_Factory(modelProvider, viewProvider);
  }
}
