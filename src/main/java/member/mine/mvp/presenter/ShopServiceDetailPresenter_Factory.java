/*
 * Supplies ShopServiceDetailPresenter instances through Dagger's Factory interface. It holds a
 * model provider and a view provider. Each get() call reads both providers and builds a new
 * presenter from them, while create simply wraps the providers.
 */
package member.mine.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import member.mine.mvp.contract.ShopServiceDetailContract;

public final class ShopServiceDetailPresenter_Factory implements Factory<ShopServiceDetailPresenter> {
  private final Provider<ShopServiceDetailContract.Model> modelProvider;

  private final Provider<ShopServiceDetailContract.View> viewProvider;

  public ShopServiceDetailPresenter_Factory(
      Provider<ShopServiceDetailContract.Model> modelProvider,
      Provider<ShopServiceDetailContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ShopServiceDetailPresenter get() {
    // The arguments follow the constructor order: model, then view.
    return new ShopServiceDetailPresenter(modelProvider.get(), viewProvider.get());
  }

  public static ShopServiceDetailPresenter_Factory create(
      Provider<ShopServiceDetailContract.Model> modelProvider,
      Provider<ShopServiceDetailContract.View> viewProvider) {
    return new ShopServiceDetailPresenter_Factory(modelProvider, viewProvider);
  }
}
