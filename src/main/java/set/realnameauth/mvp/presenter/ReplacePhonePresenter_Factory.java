/*
 * Dagger factory that builds ReplacePhonePresenter from a model provider and a view provider. The
 * providers are stored and read only inside get(); create is a static equivalent of the
 * constructor.
 */
package set.realnameauth.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import set.realnameauth.mvp.contract.ReplacePhoneContract;

public final class ReplacePhonePresenter_Factory implements Factory<ReplacePhonePresenter> {
  private final Provider<ReplacePhoneContract.Model> modelProvider;

  private final Provider<ReplacePhoneContract.View> viewProvider;

  public ReplacePhonePresenter_Factory(Provider<ReplacePhoneContract.Model> modelProvider, Provider<ReplacePhoneContract.View> viewProvider) {  
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ReplacePhonePresenter get() {  
    // Each call builds a new presenter from fresh provider values; nothing is cached here.
    return new ReplacePhonePresenter(modelProvider.get(), viewProvider.get());
  }

  public static ReplacePhonePresenter_Factory create(Provider<ReplacePhoneContract.Model> modelProvider, Provider<ReplacePhoneContract.View> viewProvider) {  
    return new ReplacePhonePresenter_Factory(modelProvider, viewProvider);
  }
}
