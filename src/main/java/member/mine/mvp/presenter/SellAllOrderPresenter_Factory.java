/*
 * Supplies SellAllOrderPresenter instances through Dagger's Factory interface. It keeps providers
 * for the contract's model and view, and each get() call takes one value from each provider and
 * constructs a new presenter with them.
 */
package member.mine.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import member.mine.mvp.contract.SellAllOrderContract;

public final class SellAllOrderPresenter_Factory implements Factory<SellAllOrderPresenter> {
  private final Provider<SellAllOrderContract.Model> modelProvider;

  private final Provider<SellAllOrderContract.View> viewProvider;

  public SellAllOrderPresenter_Factory(
      Provider<SellAllOrderContract.Model> modelProvider,
      Provider<SellAllOrderContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SellAllOrderPresenter get() {
    // The model is fetched before the view, matching the presenter constructor's parameter order.
    return new SellAllOrderPresenter(modelProvider.get(), viewProvider.get());
  }

  public static SellAllOrderPresenter_Factory create(
      Provider<SellAllOrderContract.Model> modelProvider,
      Provider<SellAllOrderContract.View> viewProvider) {
    return new SellAllOrderPresenter_Factory(modelProvider, viewProvider);
  }
}
