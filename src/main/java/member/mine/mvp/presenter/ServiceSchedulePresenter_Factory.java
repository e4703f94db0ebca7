/*
 * Supplies ServiceSchedulePresenter instances through Dagger's Factory interface. Each get() call
 * takes a model and a view from the held providers and builds a new presenter. The static create
 * method only wraps the two providers.
 */
package member.mine.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import member.mine.mvp.contract.ServiceScheduleContract;

public final class ServiceSchedulePresenter_Factory implements Factory<ServiceSchedulePresenter> {
  private final Provider<ServiceScheduleContract.Model> modelProvider;

  private final Provider<ServiceScheduleContract.View> viewProvider;

  public ServiceSchedulePresenter_Factory(
      Provider<ServiceScheduleContract.Model> modelProvider,
      Provider<ServiceScheduleContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ServiceSchedulePresenter get() {
    // Provider order matches the constructor: model first, then view.
    return new ServiceSchedulePresenter(modelProvider.get(), viewProvider.get());
  }

  public static ServiceSchedulePresenter_Factory create(
      Provider<ServiceScheduleContract.Model> modelProvider,
      Provider<ServiceScheduleContract.View> viewProvider) {
    return new ServiceSchedulePresenter_Factory(modelProvider, viewProvider);
  }
}
