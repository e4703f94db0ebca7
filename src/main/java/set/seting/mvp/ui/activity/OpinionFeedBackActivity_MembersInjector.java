/*
 * Puts OpinionFeedBackActivity's presenter in place by taking a value from the provider and
 * storing it through the base activity's injector, which sets the presenter field shared by MVP
 * activities.
 */
package set.seting.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import set.seting.mvp.presenter.OpinionFeedBackPresenter;

public final class OpinionFeedBackActivity_MembersInjector implements MembersInjector<OpinionFeedBackActivity> {
  private final Provider<OpinionFeedBackPresenter> presenterProvider;

  public OpinionFeedBackActivity_MembersInjector(Provider<OpinionFeedBackPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OpinionFeedBackActivity> create(Provider<OpinionFeedBackPresenter> presenterProvider) {
    return new OpinionFeedBackActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OpinionFeedBackActivity instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(OpinionFeedBackActivity instance) {
    // Each call asks the provider again, so injecting twice stores whatever the provider returns
    // at that moment.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
