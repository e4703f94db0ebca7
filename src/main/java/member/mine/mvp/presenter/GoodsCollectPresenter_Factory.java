/*
 * Dagger Factory that builds GoodsCollectPresenter from a model provider and a view provider.
 * create wraps them, and each get call pulls one object from each provider to construct a new
 * presenter.
 */
package member.mine.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import member.mine.mvp.contract.GoodsCollectContract;

public final class GoodsCollectPresenter_Factory implements Factory<GoodsCollectPresenter> {
  private final Provider<GoodsCollectContract.Model> modelProvider;

  private final Provider<GoodsCollectContract.View> viewProvider;

  public GoodsCollectPresenter_Factory(
      Provider<GoodsCollectContract.Model> modelProvider,
      Provider<GoodsCollectContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public GoodsCollectPresenter get() {
    // A fresh presenter per call, so its page and Activity fields start unset.
    return new GoodsCollectPresenter(modelProvider.get(), viewProvider.get());
  }

  public static GoodsCollectPresenter_Factory create(
      Provider<GoodsCollectContract.Model> modelProvider,
      Provider<GoodsCollectContract.View> viewProvider) {
    return new GoodsCollectPresenter_Factory(modelProvider, viewProvider);
  }
}
