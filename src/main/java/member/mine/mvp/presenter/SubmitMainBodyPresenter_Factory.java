/*
 * Supplies SubmitMainBodyPresenter instances through Dagger's Factory interface. Each get() call
 * takes a model and a view from the held providers and constructs a new presenter. The static
 * create method only stores the two providers in a new factory.
 */
package member.mine.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import member.mine.mvp.contract.SubmitMainBodyContract;

public final class SubmitMainBodyPresenter_Factory implements Factory<SubmitMainBodyPresenter> {
  private final Provider<SubmitMainBodyContract.Model> modelProvider;

  private final Provider<SubmitMainBodyContract.View> viewProvider;

  public SubmitMainBodyPresenter_Factory(
      Provider<SubmitMainBodyContract.Model> modelProvider,
      Provider<SubmitMainBodyContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SubmitMainBodyPresenter get() {
    // The model provider is read before the view provider, in constructor order.
    return new SubmitMainBodyPresenter(modelProvider.get(), viewProvider.get());
  }

  public static SubmitMainBodyPresenter_Factory create(
      Provider<SubmitMainBodyContract.Model> modelProvider,
      Provider<SubmitMainBodyContract.View> viewProvider) {
    return new SubmitMainBodyPresenter_Factory(modelProvider, viewProvider);
  }
}
