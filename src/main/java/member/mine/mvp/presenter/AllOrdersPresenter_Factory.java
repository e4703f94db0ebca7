/*
 * Dagger factory for AllOrdersPresenter. It keeps one provider for AllOrdersContract's Model and
 * one for its View, and every get or newInstance call takes one of each and builds a new presenter
 * with them, model first.
 */
package member.mine.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import member.mine.mvp.contract.AllOrdersContract;

public final class AllOrdersPresenter_Factory implements Factory<AllOrdersPresenter> {
  private final Provider<AllOrdersContract.Model> modelProvider;

  private final Provider<AllOrdersContract.View> rootViewProvider;

  public AllOrdersPresenter_Factory(
      Provider<AllOrdersContract.Model> modelProvider,
      Provider<AllOrdersContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public AllOrdersPresenter get() {
    return newInstance();
  }

  public static AllOrdersPresenter_Factory create(
      Provider<AllOrdersContract.Model> modelProvider,
      Provider<AllOrdersContract.View> rootViewProvider) {
    return new AllOrdersPresenter_Factory(modelProvider, rootViewProvider);
  }

  public AllOrdersPresenter newInstance() {
    return new AllOrdersPresenter(modelProvider.get(), rootViewProvider.get());
  }
}
