/*
 * Dagger Factory for ChooseIndustryPresenter. get delegates to newPresenter, which pulls one model
 * and one view from the stored providers and passes them to the presenter constructor. The static
 * create method simply wraps the two providers in a new factory.
 */
package set.seting.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import set.seting.mvp.contract.ChooseIndustryContract;

public final class ChooseIndustryPresenter_Factory implements Factory {
  private final Provider<ChooseIndustryContract.Model> modelProvider;

  private final Provider<ChooseIndustryContract.View> viewProvider;

  @Override
  public Object get() {
    // Returns Object because Factory is implemented without a type argument.
    return newPresenter();
  }

  public ChooseIndustryPresenter_Factory(
      Provider<ChooseIndustryContract.Model> modelProvider,
      Provider<ChooseIndustryContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  public ChooseIndustryPresenter newPresenter() {
    return new ChooseIndustryPresenter(modelProvider.get(), viewProvider.get());
  }

  public static ChooseIndustryPresenter_Factory create(
      Provider<ChooseIndustryContract.Model> modelProvider,
      Provider<ChooseIndustryContract.View> viewProvider) {
    return new ChooseIndustryPresenter_Factory(modelProvider, viewProvider);
  }
}
