/*
 * Dagger members injector for EditContractDetailActivity. inject asks the presenter Provider for
 * an instance and passes it to BaseMvpActivity_MembersInjector.injectMPresenter, which stores it
 * as the activity's presenter.
 */
package set.seting.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import set.seting.mvp.presenter.EditContractDetailPresenter;

public final class EditContractDetailActivity_MembersInjector implements MembersInjector {
  private final Provider<EditContractDetailPresenter> presenterProvider;

  public EditContractDetailActivity_MembersInjector(
      Provider<EditContractDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditContractDetailActivity> create(
      Provider<EditContractDetailPresenter> presenterProvider) {
    return new EditContractDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // The raw entry point casts first, so an object of any other type throws ClassCastException.
    inject((EditContractDetailActivity) instance);
  }

  public void inject(EditContractDetailActivity instance) {
    // get is called on every injection; whether that returns a new presenter depends on the
    // provider.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
