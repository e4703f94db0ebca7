/*
 * Gives JianJieActivity its presenter from a Dagger Provider, stored through the base activity's
 * injector into the inherited mPresenter field.
 */
package set.seting.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import set.seting.mvp.presenter.JianJiePresenter;

public final class JianJieActivity_MembersInjector implements MembersInjector<JianJieActivity> {
  private final Provider<JianJiePresenter> presenterProvider;

  public JianJieActivity_MembersInjector(Provider<JianJiePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<JianJieActivity> create(
      Provider<JianJiePresenter> presenterProvider) {
    return new JianJieActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(JianJieActivity instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(JianJieActivity instance) {
    // Calls presenterProvider.get() on every injection, so repeated injectMembers calls take
    // whatever instance the provider returns each time.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
