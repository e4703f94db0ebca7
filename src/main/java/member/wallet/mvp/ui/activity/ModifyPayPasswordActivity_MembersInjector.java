/*
 * Supplies ModifyPayPasswordActivity with its presenter: injectMembers asks the provider for a
 * ModifyPayPasswordPresenter and passes it to the base activity's injector, which stores it in
 * mPresenter.
 */
package member.wallet.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import member.wallet.mvp.presenter.ModifyPayPasswordPresenter;

public final class ModifyPayPasswordActivity_MembersInjector implements MembersInjector<ModifyPayPasswordActivity> {
  private final Provider<ModifyPayPasswordPresenter> presenterProvider;

  public ModifyPayPasswordActivity_MembersInjector(Provider<ModifyPayPasswordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory for places that need a MembersInjector; it wraps the given provider.
   */
  public static MembersInjector<ModifyPayPasswordActivity> create(
      Provider<ModifyPayPasswordPresenter> presenterProvider) {
    return new ModifyPayPasswordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ModifyPayPasswordActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }

  /**
   * Has the same effect as injectMembers, with its own call to the provider.
   */
  public void injectActivity(ModifyPayPasswordActivity activity) {
    BaseMvpActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }
}
