/*
 * Dagger factory for AddEvaluatePresenter. It stores one provider for the contract's Model and one
 * for its View, and every get or newInstance call pulls one of each and passes them, model first,
 * to a newly built presenter.
 */
package member.mine.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import member.mine.mvp.contract.AddEvaluateContract;

public final class AddEvaluatePresenter_Factory implements Factory<AddEvaluatePresenter> {
  private final Provider<AddEvaluateContract.Model> modelProvider;

  private final Provider<AddEvaluateContract.View> rootViewProvider;

  public AddEvaluatePresenter_Factory(
      Provider<AddEvaluateContract.Model> modelProvider,
      Provider<AddEvaluateContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public AddEvaluatePresenter get() {
    return newInstance();
  }

  public static AddEvaluatePresenter_Factory create(
      Provider<AddEvaluateContract.Model> modelProvider,
      Provider<AddEvaluateContract.View> rootViewProvider) {
    return new AddEvaluatePresenter_Factory(modelProvider, rootViewProvider);
  }

  public AddEvaluatePresenter newInstance() {
    return new AddEvaluatePresenter(modelProvider.get(), rootViewProvider.get());
  }
}
