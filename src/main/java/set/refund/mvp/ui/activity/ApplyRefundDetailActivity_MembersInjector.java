/*
 * Dagger members injector that sets the activity's presenter, taken from the provider, through the
 * base activity's injector each time injectMembers runs.
 */
package set.refund.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import set.refund.mvp.presenter.ApplyRefundDetailPresenter;

public final class ApplyRefundDetailActivity_MembersInjector 
implements MembersInjector<ApplyRefundDetailActivity> {
  private final Provider<ApplyRefundDetailPresenter> presenterProvider;
  
  public ApplyRefundDetailActivity_MembersInjector(Provider<ApplyRefundDetailPresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }
  
  @Override
  public void injectMembers(ApplyRefundDetailActivity instance) {
    // get() is called on every injection; whether it yields a new presenter depends on the
    // provider's scope.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
  
  public static MembersInjector<ApplyRefundDetailActivity> create(Provider<ApplyRefundDetailPresenter> presenterProvider) {  
      return new ApplyRefundDetailActivity_MembersInjector(presenterProvider);
  }
}
