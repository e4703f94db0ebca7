/*
 * Sets the presenter on a ReplyEvaluateActivity. injectMembers takes a value from the provider on
 * each call and passes it to the base-class injector, which assigns mPresenter. create is a static
 * factory that does the same thing as the constructor.
 */
package member.mine.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import member.mine.mvp.presenter.ReplyEvaluatePresenter;

public final class ReplyEvaluateActivity_MembersInjector
    implements MembersInjector<ReplyEvaluateActivity> {
  private final Provider<ReplyEvaluatePresenter> presenterProvider;

  public ReplyEvaluateActivity_MembersInjector(Provider<ReplyEvaluatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReplyEvaluateActivity> create(
      Provider<ReplyEvaluatePresenter> presenterProvider) {
    return new ReplyEvaluateActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReplyEvaluateActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
