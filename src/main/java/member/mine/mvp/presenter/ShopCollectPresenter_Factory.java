/*
 * Supplies ShopCollectPresenter instances through Dagger's Factory interface. Each get() call
 * pulls a model and a view from the held providers and constructs a new presenter. create only
 * bundles the two providers into a factory.
 */
package member.mine.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import member.mine.mvp.contract.ShopCollectContract;

public final class ShopCollectPresenter_Factory implements Factory<ShopCollectPresenter> {
  private final Provider<ShopCollectContract.Model> modelProvider;

  private final Provider<ShopCollectContract.View> viewProvider;

  public ShopCollectPresenter_Factory(
      Provider<ShopCollectContract.Model> modelProvider,
      Provider<ShopCollectContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ShopCollectPresenter get() {
    // Model first, then view, as the presenter constructor expects.
    return new ShopCollectPresenter(modelProvider.get(), viewProvider.get());
  }

  public static ShopCollectPresenter_Factory create(
      Provider<ShopCollectContract.Model> modelProvider,
      Provider<ShopCollectContract.View> viewProvider) {
    return new ShopCollectPresenter_Factory(modelProvider, viewProvider);
  }
}
