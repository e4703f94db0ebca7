/*
 * Supplies EntrustPersonActivity with its presenter through Dagger. create wraps a presenter
 * provider, and injectMembers casts the target and passes a presenter taken from that provider to
 * BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package member.mine.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import member.mine.mvp.presenter.EntrustPersonPresenter;

public final class EntrustPersonActivity_MembersInjector implements MembersInjector {
  private final Provider<EntrustPersonPresenter> presenterProvider;

  public EntrustPersonActivity_MembersInjector(Provider<EntrustPersonPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EntrustPersonActivity> create(
      Provider<EntrustPersonPresenter> presenterProvider) {
    return new EntrustPersonActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException if the instance is not an EntrustPersonActivity.
    injectPresenter((EntrustPersonActivity) instance);
  }

  public void injectPresenter(EntrustPersonActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
