/*
 * Injects AuditResultActivity for Dagger by asking the presenter provider for a presenter and
 * storing it through BaseMvpActivity's injector. injectMembers delegates to inject. create only
 * wraps the provider, and each inject call fetches the presenter again.
 */
package member.wallet.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import member.wallet.mvp.presenter.AuditResultPresenter;

public final class AuditResultActivity_MembersInjector implements MembersInjector<AuditResultActivity> {
  private final Provider<AuditResultPresenter> presenterProvider;

  @Override
  public void injectMembers(AuditResultActivity instance) {
    inject(instance);
  }

  public AuditResultActivity_MembersInjector(Provider<AuditResultPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AuditResultActivity> create(Provider<AuditResultPresenter> presenterProvider) {
    return new AuditResultActivity_MembersInjector(presenterProvider);
  }

  public void inject(AuditResultActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
