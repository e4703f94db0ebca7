/*
 * Dagger Factory that builds a ChangePayPassWordPresenter from a model provider and a view
 * provider. Each get call goes through newPresenter, which asks both providers for a value and
 * constructs a new presenter. create is a static shortcut to the constructor.
 */
package set.seting.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import set.seting.mvp.contract.ChangePayPassWordContract;

public final class ChangePayPassWordPresenter_Factory implements Factory {
  private final Provider<ChangePayPassWordContract.Model> modelProvider;

  private final Provider<ChangePayPassWordContract.View> viewProvider;

  /**
   * Returns Object because Factory is implemented without a type argument; callers receive the
   * presenter untyped.
   */
  @Override
  public Object get() {
    return newPresenter();
  }

  public ChangePayPassWordPresenter_Factory(
      Provider<ChangePayPassWordContract.Model> modelProvider,
      Provider<ChangePayPassWordContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  public ChangePayPassWordPresenter newPresenter() {
    // The model is fetched before the view, matching the presenter constructor's parameter order.
    return new ChangePayPassWordPresenter(modelProvider.get(), viewProvider.get());
  }

  public static ChangePayPassWordPresenter_Factory create(
      Provider<ChangePayPassWordContract.Model> modelProvider,
      Provider<ChangePayPassWordContract.View> viewProvider) {
    return new ChangePayPassWordPresenter_Factory(modelProvider, viewProvider);
  }
}
