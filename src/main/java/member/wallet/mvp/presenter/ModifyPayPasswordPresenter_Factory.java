/*
 * Builds ModifyPayPasswordPresenter instances for Dagger from two providers, one for the model and
 * one for the view. The providers are stored unresolved and queried only inside get(). Each get()
 * call therefore returns a new presenter built from whatever the providers supply at that moment.
 */
package member.wallet.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import member.wallet.mvp.contract.ModifyPayPasswordContract;

public final class ModifyPayPasswordPresenter_Factory implements Factory<ModifyPayPasswordPresenter> {
  private final Provider<ModifyPayPasswordContract.Model> modelProvider;
  private final Provider<ModifyPayPasswordContract.View> viewProvider;

  public ModifyPayPasswordPresenter_Factory(
      Provider<ModifyPayPasswordContract.Model> modelProvider,
      Provider<ModifyPayPasswordContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ModifyPayPasswordPresenter get() {
    return new ModifyPayPasswordPresenter(modelProvider.get(), viewProvider.get());
  }

  public static ModifyPayPasswordPresenter_Factory create(
      Provider<ModifyPayPasswordContract.Model> modelProvider,
      Provider<ModifyPayPasswordContract.View> viewProvider) {
    // Static shorthand with the same effect as calling the constructor.
    return new ModifyPayPasswordPresenter_Factory(modelProvider, viewProvider);
  }
}
