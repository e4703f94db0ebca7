/*
 * Builds OpinionFeedBackPresenter objects for dependency injection from a model provider and a
 * view provider. Either the constructor or the static create method makes the factory, and both
 * only store the two providers. Nothing is resolved until get runs.
 */
package set.seting.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import set.seting.mvp.contract.OpinionFeedBackContract;

public final class OpinionFeedBackPresenter_Factory implements Factory<OpinionFeedBackPresenter> {
  private final Provider<OpinionFeedBackContract.Model> modelProvider;

  private final Provider<OpinionFeedBackContract.View> viewProvider;

  public OpinionFeedBackPresenter_Factory(
      Provider<OpinionFeedBackContract.Model> modelProvider, 
      Provider<OpinionFeedBackContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * Each call asks both providers and constructs a new presenter. Arguments are evaluated left to
   * right, so the model is fetched before the view.
   */
  @Override
  public OpinionFeedBackPresenter get() {
    return new OpinionFeedBackPresenter(modelProvider.get(), viewProvider.get());
  }

  public static OpinionFeedBackPresenter_Factory create(
      Provider<OpinionFeedBackContract.Model> modelProvider, 
      Provider<OpinionFeedBackContract.View> viewProvider) {
    return new OpinionFeedBackPresenter_Factory(modelProvider, viewProvider);
  }
}
