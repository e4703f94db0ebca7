/*
 * Gives an EditAddressActivity its presenter through Dagger's MembersInjector contract. Each
 * injectMembers call takes a presenter from the held Provider. It then passes that presenter to
 * the base activity's injector, which stores it in the inherited presenter field that saveAddress
 * later uses.
 */
package set.seting.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import set.seting.mvp.presenter.EditAddressPresenter;

public final class EditAddressActivity_MembersInjector implements MembersInjector<EditAddressActivity> {
  private final Provider<EditAddressPresenter> presenterProvider;

  public EditAddressActivity_MembersInjector(Provider<EditAddressPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditAddressActivity> create(Provider<EditAddressPresenter> presenterProvider) {
    return new EditAddressActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditAddressActivity instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(EditAddressActivity instance) {
    // A new get() runs on every injection; whether the instance is shared depends on the
    // provider's scoping.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
