/*
 * Dagger factory that builds an OrderDetailPresenter on each get() call, taking the model and the
 * view from the two providers given to it.
 */
package member.mine.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import member.mine.mvp.contract.OrderDetailContract;

public final class OrderDetailPresenter_Factory implements Factory<OrderDetailPresenter> {
  private final Provider<OrderDetailContract.Model> modelProvider;

  private final Provider<OrderDetailContract.View> viewProvider;

  public OrderDetailPresenter_Factory(
      Provider<OrderDetailContract.Model> modelProvider,
      Provider<OrderDetailContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public OrderDetailPresenter get() {
    // Both providers are asked again on every call, model first and then view, so each presenter
    // gets whatever instances they return at that moment.
    return new OrderDetailPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor directly.
   */
  public static OrderDetailPresenter_Factory create(
      Provider<OrderDetailContract.Model> modelProvider,
      Provider<OrderDetailContract.View> viewProvider) {
    return new OrderDetailPresenter_Factory(modelProvider, viewProvider);
  }
}
