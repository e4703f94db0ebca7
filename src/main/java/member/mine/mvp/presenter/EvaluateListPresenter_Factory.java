/*
 * Dagger Factory that builds EvaluateListPresenter from a model provider and a view provider.
 * create wraps them, and each get call takes one object from each provider and constructs a new
 * presenter.
 */
package member.mine.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import member.mine.mvp.contract.EvaluateListContract;

public final class EvaluateListPresenter_Factory implements Factory<EvaluateListPresenter> {
  private final Provider<EvaluateListContract.Model> modelProvider;

  private final Provider<EvaluateListContract.View> viewProvider;

  public EvaluateListPresenter_Factory(
      Provider<EvaluateListContract.Model> modelProvider,
      Provider<EvaluateListContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public EvaluateListPresenter get() {
    // A new presenter per call; no instance is kept.
    return new EvaluateListPresenter(modelProvider.get(), viewProvider.get());
  }

  public static EvaluateListPresenter_Factory create(
      Provider<EvaluateListContract.Model> modelProvider,
      Provider<EvaluateListContract.View> viewProvider) {
    return new EvaluateListPresenter_Factory(modelProvider, viewProvider);
  }
}
