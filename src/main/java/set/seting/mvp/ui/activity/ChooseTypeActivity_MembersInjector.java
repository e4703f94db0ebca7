/*
 * Supplies ChooseTypeActivity's presenter: injectMembers delegates to injectActivity, which takes
 * a presenter from the provider and hands it to the base activity's injectMPresenter step.
 */
package set.seting.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import set.seting.mvp.presenter.ChooseTypePresenter;

public final class ChooseTypeActivity_MembersInjector implements MembersInjector<ChooseTypeActivity> {
  /**
   * Kept for the injector's lifetime; get() is called once per injection.
   */
  private final Provider<ChooseTypePresenter> presenterProvider;

  public ChooseTypeActivity_MembersInjector(
      Provider<ChooseTypePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that only wraps the constructor.
   */
  public static MembersInjector<ChooseTypeActivity> create(
      Provider<ChooseTypePresenter> presenterProvider) {
    return new ChooseTypeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChooseTypeActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(ChooseTypeActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
