/*
 * Supplies ReplacePhoneActivity's presenter through Dagger: a provider is held at construction,
 * and each injection asks it for a presenter and writes it into the activity's inherited
 * mPresenter field.
 */
package set.realnameauth.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import set.realnameauth.mvp.presenter.ReplacePhonePresenter;

public final class ReplacePhoneActivity_MembersInjector
    implements MembersInjector<ReplacePhoneActivity> {
  private final Provider<ReplacePhonePresenter> presenterProvider;

  public ReplacePhoneActivity_MembersInjector(Provider<ReplacePhonePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReplacePhoneActivity> create(
      Provider<ReplacePhonePresenter> presenterProvider) {
    return new ReplacePhoneActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReplacePhoneActivity instance) {
    inject(instance);
  }

  public void inject(ReplacePhoneActivity instance) {
    // A fresh provider.get() on every inject call; whether that returns a new or shared presenter
    // depends on the provider's scope.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
