/*
 * Dagger Factory that builds EvaluateDetailPresenter from a provider of the contract's model and a
 * provider of its view. create wraps the providers, and each get call pulls one of each and
 * constructs a new presenter.
 */
package member.mine.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import member.mine.mvp.contract.EvaluateDetailContract;

public final class EvaluateDetailPresenter_Factory implements Factory<EvaluateDetailPresenter> {
  private final Provider<EvaluateDetailContract.Model> modelProvider;

  private final Provider<EvaluateDetailContract.View> viewProvider;

  public EvaluateDetailPresenter_Factory(
      Provider<EvaluateDetailContract.Model> modelProvider,
      Provider<EvaluateDetailContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public EvaluateDetailPresenter get() {
    // Every call yields a new presenter; nothing is cached here.
    return new EvaluateDetailPresenter(modelProvider.get(), viewProvider.get());
  }

  public static EvaluateDetailPresenter_Factory create(
      Provider<EvaluateDetailContract.Model> modelProvider,
      Provider<EvaluateDetailContract.View> viewProvider) {
    return new EvaluateDetailPresenter_Factory(modelProvider, viewProvider);
  }
}
