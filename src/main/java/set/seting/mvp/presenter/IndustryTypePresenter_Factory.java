/*
 * Dagger factory for IndustryTypePresenter. It holds the two providers and, on every get(), takes
 * a model and a view from them and builds a new presenter. Any reuse of one presenter must
 * therefore come from outside this class.
 */
package set.seting.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import set.seting.mvp.contract.IndustryTypeContract;

public final class IndustryTypePresenter_Factory implements Factory<IndustryTypePresenter> {
  private final Provider<IndustryTypeContract.Model> modelProvider;

  private final Provider<IndustryTypeContract.View> viewProvider;

  public IndustryTypePresenter_Factory(
      Provider<IndustryTypeContract.Model> modelProvider,
      Provider<IndustryTypeContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public IndustryTypePresenter get() {
    return new IndustryTypePresenter(modelProvider.get(), viewProvider.get());
  }

  public static IndustryTypePresenter_Factory create(
      Provider<IndustryTypeContract.Model> modelProvider,
      Provider<IndustryTypeContract.View> viewProvider) {
    return new IndustryTypePresenter_Factory(modelProvider, viewProvider);
  }
}
