/*
 * Sets the presenter on a ServiceScheduleActivity. injectMembers takes a value from the provider
 * on each call and passes it to the base-class injector, which assigns mPresenter. create is a
 * static factory that does the same thing as the constructor.
 */
package member.mine.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import member.mine.mvp.presenter.ServiceSchedulePresenter;

public final class ServiceScheduleActivity_MembersInjector
    implements MembersInjector<ServiceScheduleActivity> {
  private final Provider<ServiceSchedulePresenter> presenterProvider;

  public ServiceScheduleActivity_MembersInjector(
      Provider<ServiceSchedulePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ServiceScheduleActivity> create(
      Provider<ServiceSchedulePresenter> presenterProvider) {
    return new ServiceScheduleActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ServiceScheduleActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
