/*
 * Injects the presenter into the list activity. Each injectMembers call takes a value from the
 * provider and sets it through the base activity's injector. Whether that presenter is new per
 * call depends on the provider's scope. create is a static factory equal to the constructor.
 */
package set.seting.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import set.seting.mvp.presenter.NewContractBodyPresenter;

public final class NewContractBodyActivity_MembersInjector implements MembersInjector<NewContractBodyActivity> {
  private final Provider<NewContractBodyPresenter> presenterProvider;

  public NewContractBodyActivity_MembersInjector(Provider<NewContractBodyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewContractBodyActivity> create(
      Provider<NewContractBodyPresenter> presenterProvider) {
    return new NewContractBodyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewContractBodyActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(NewContractBodyActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
