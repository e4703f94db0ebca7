/*
 * Supplies the activity's presenter from a Dagger Provider. create wraps the provider in an
 * injector. Each injectMembers call takes one presenter from the provider and assigns it to
 * mPresenter through the base activity's injector.
 */
package set.refund.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import set.refund.mvp.presenter.RequestOfficeInterventionPresenter;

public final class RequestOfficeInterventionActivity_MembersInjector
    implements MembersInjector<RequestOfficeInterventionActivity> {

  private final Provider<RequestOfficeInterventionPresenter> mPresenterProvider;

  public RequestOfficeInterventionActivity_MembersInjector(
          Provider<RequestOfficeInterventionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RequestOfficeInterventionActivity> create(
          Provider<RequestOfficeInterventionPresenter> mPresenterProvider) {
    return new RequestOfficeInterventionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RequestOfficeInterventionActivity instance) {
    // get() is called once per injection; whether it returns a new or a shared presenter depends
    // on the provider's scope.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
