/*
 * Sets the presenter on a PerfectContractInfoFragment. Each injectMembers call asks the provider
 * for a presenter and passes it to the base fragment's injector, which assigns the fragment's
 * presenter field. Whether each call gets a new or a shared presenter depends on the provider
 * handed to create.
 */
package set.perfectcontract.mvp.ui.fragment;

import com.braderex.common.basic.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import set.perfectcontract.mvp.presenter.PerfectContractInfoPresenter;

public final class PerfectContractInfoFragment_MembersInjector implements MembersInjector<PerfectContractInfoFragment> {
  private final Provider<PerfectContractInfoPresenter> presenterProvider;

  public PerfectContractInfoFragment_MembersInjector(Provider<PerfectContractInfoPresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PerfectContractInfoFragment> create(Provider<PerfectContractInfoPresenter> presenterProvider) {  
      return new PerfectContractInfoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PerfectContractInfoFragment instance) {  
    // The provider is asked at injection time, not at construction, so no presenter exists until a
    // fragment is injected.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
