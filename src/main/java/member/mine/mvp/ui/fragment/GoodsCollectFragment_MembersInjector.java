/*
 * Supplies a GoodsCollectFragment with its presenter: each injectMembers call takes a
 * GoodsCollectPresenter from the provider given at construction and hands it to the base
 * fragment's presenter injector.
 */
package member.mine.mvp.ui.fragment;

import com.braderex.common.basic.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import member.mine.mvp.presenter.GoodsCollectPresenter;

public final class GoodsCollectFragment_MembersInjector
    implements MembersInjector<GoodsCollectFragment> {
  private final Provider<GoodsCollectPresenter> goodsCollectPresenterProvider;

  public GoodsCollectFragment_MembersInjector(
      Provider<GoodsCollectPresenter> goodsCollectPresenterProvider) {
    this.goodsCollectPresenterProvider = goodsCollectPresenterProvider;
  }

  public static MembersInjector<GoodsCollectFragment> create(
      Provider<GoodsCollectPresenter> goodsCollectPresenterProvider) {
    return new GoodsCollectFragment_MembersInjector(goodsCollectPresenterProvider);
  }

  @Override
  public void injectMembers(GoodsCollectFragment instance) {
    // The provider is asked on every call, so each injected fragment receives whatever presenter
    // it returns at that moment.
    BaseMvpFragment_MembersInjector.injectMPresenter(
        instance, goodsCollectPresenterProvider.get());
  }
}
