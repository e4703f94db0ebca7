/*
 * Dagger factory that builds PersonRealNamePresenter from a model provider and a view provider.
 * The providers are kept and only queried inside get(); create simply calls the constructor.
 */
package set.realnameauth.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import set.realnameauth.mvp.contract.PersonRealNameContract;

public final class PersonRealNamePresenter_Factory implements Factory<PersonRealNamePresenter> {
  private final Provider<PersonRealNameContract.Model> modelProvider;

  private final Provider<PersonRealNameContract.View> viewProvider;

  public PersonRealNamePresenter_Factory(Provider<PersonRealNameContract.Model> modelProvider, Provider<PersonRealNameContract.View> viewProvider) {  
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public PersonRealNamePresenter get() {  
    // Every call returns a newly constructed presenter; this factory never caches one.
    return new PersonRealNamePresenter(modelProvider.get(), viewProvider.get());
  }

  public static PersonRealNamePresenter_Factory create(Provider<PersonRealNameContract.Model> modelProvider, Provider<PersonRealNameContract.View> viewProvider) {  
    return new PersonRealNamePresenter_Factory(modelProvider, viewProvider);
  }
}
