/*
 * Dagger factory for HangYePresenter. It stores the model and view providers, and on every get()
 * it pulls one of each and constructs a fresh presenter. It caches nothing itself.
 */
package set.seting.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import set.seting.mvp.contract.HangYeContract;

public final class HangYePresenter_Factory implements Factory<HangYePresenter> {
  private final Provider<HangYeContract.Model> modelProvider;

  private final Provider<HangYeContract.View> viewProvider;

  public HangYePresenter_Factory(
      Provider<HangYeContract.Model> modelProvider, Provider<HangYeContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public HangYePresenter get() {
    return new HangYePresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static HangYePresenter_Factory create(
      Provider<HangYeContract.Model> modelProvider, Provider<HangYeContract.View> viewProvider) {
    return new HangYePresenter_Factory(modelProvider, viewProvider);
  }
}
