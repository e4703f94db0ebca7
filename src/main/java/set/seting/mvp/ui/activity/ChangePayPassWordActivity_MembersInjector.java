/*
 * Injects the presenter into ChangePayPassWordActivity: injectMembers takes a presenter from the
 * Provider and sets the mPresenter field through BaseMvpActivity_MembersInjector. Dagger runs this
 * when the activity's component injects it, which has to happen before onClick uses mPresenter.
 */
package set.seting.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import set.seting.mvp.presenter.ChangePayPassWordPresenter;

public final class ChangePayPassWordActivity_MembersInjector implements MembersInjector<ChangePayPassWordActivity> {
  private final Provider<ChangePayPassWordPresenter> presenterProvider;

  public ChangePayPassWordActivity_MembersInjector(Provider<ChangePayPassWordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangePayPassWordActivity> create(
      Provider<ChangePayPassWordPresenter> presenterProvider) {
    return new ChangePayPassWordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChangePayPassWordActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
