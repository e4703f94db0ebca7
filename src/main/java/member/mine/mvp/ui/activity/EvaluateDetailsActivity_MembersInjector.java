/*
 * Injects the presenter into the evaluation-detail activity. injectMembers gets a presenter from
 * the provider and passes it to the base activity's injector, which assigns it to the inherited
 * presenter field.
 */
package member.mine.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import member.mine.mvp.presenter.EvaluateDetailPresenter;

public final class EvaluateDetailsActivity_MembersInjector
    implements MembersInjector<EvaluateDetailsActivity> {
  private final Provider<EvaluateDetailPresenter> presenterProvider;

  public EvaluateDetailsActivity_MembersInjector(
      Provider<EvaluateDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EvaluateDetailsActivity> create(
      Provider<EvaluateDetailPresenter> presenterProvider) {
    return new EvaluateDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EvaluateDetailsActivity instance) {
    injectPresenter(instance);
  }

  /**
   * The provider is asked on every call, so whether repeated injections share one presenter
   * depends on how that provider is scoped.
   */
  public void injectPresenter(EvaluateDetailsActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
