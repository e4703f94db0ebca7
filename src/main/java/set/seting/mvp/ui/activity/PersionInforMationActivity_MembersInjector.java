/*
 * Puts PersionInforMationActivity's presenter in place by taking a value from the provider and
 * passing it to the base activity's injector, which sets the shared MVP presenter field.
 */
package set.seting.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import set.seting.mvp.presenter.PersionInforMationPresenter;

public final class PersionInforMationActivity_MembersInjector implements MembersInjector<PersionInforMationActivity> {
  private final Provider<PersionInforMationPresenter> presenterProvider;

  public PersionInforMationActivity_MembersInjector(Provider<PersionInforMationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PersionInforMationActivity> create(Provider<PersionInforMationPresenter> presenterProvider) {
    return new PersionInforMationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PersionInforMationActivity instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(PersionInforMationActivity instance) {
    // The provider is queried on every injection, and nothing is cached in this object.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
