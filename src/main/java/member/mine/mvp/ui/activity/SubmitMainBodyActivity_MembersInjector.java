/*
 * Supplies the activity's presenter: it keeps a Provider of SubmitMainBodyPresenter, and on each
 * injectMembers it takes one instance from it and passes it to
 * BaseMvpActivity_MembersInjector.injectMPresenter for that activity. create is a static factory
 * that does the same as the constructor.
 */
package member.mine.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import member.mine.mvp.presenter.SubmitMainBodyPresenter;

public final class SubmitMainBodyActivity_MembersInjector implements MembersInjector<SubmitMainBodyActivity> {
  private final Provider<SubmitMainBodyPresenter> presenterProvider;

  public SubmitMainBodyActivity_MembersInjector(Provider<SubmitMainBodyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SubmitMainBodyActivity> create(Provider<SubmitMainBodyPresenter> presenterProvider) {
    return new SubmitMainBodyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SubmitMainBodyActivity instance) {
    // The provider is asked anew on each call, so its own scoping decides whether activities share
    // a presenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
