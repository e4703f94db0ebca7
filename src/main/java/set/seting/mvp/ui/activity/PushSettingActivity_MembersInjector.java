/*
 * Supplies a PushSettingActivity with its presenter. The Provider given at construction is asked
 * for a PushSettingPresenter on each injectMembers call, and the result is passed to the base
 * activity's injector, which stores it in mPresenter.
 */
package set.seting.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import set.seting.mvp.presenter.PushSettingPresenter;

@SuppressWarnings("unchecked")
public final class PushSettingActivity_MembersInjector implements MembersInjector<PushSettingActivity> {
  private final Provider<PushSettingPresenter> presenterProvider;

  public PushSettingActivity_MembersInjector(Provider<PushSettingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PushSettingActivity> create(Provider<PushSettingPresenter> presenterProvider) {
    return new PushSettingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PushSettingActivity instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(PushSettingActivity instance) {
    // Whether the same presenter instance is returned each time depends on the provider's scope.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
