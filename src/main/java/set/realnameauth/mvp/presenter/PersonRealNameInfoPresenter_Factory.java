/*
 * Dagger factory that builds PersonRealNameInfoPresenter from a model provider and a view
 * provider. The providers are stored at construction and read only inside get(); create is a
 * static equivalent of the constructor.
 */
package set.realnameauth.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import set.realnameauth.mvp.contract.PersonRealNameInfoContract;

public final class PersonRealNameInfoPresenter_Factory implements Factory<PersonRealNameInfoPresenter> {
  private final Provider<PersonRealNameInfoContract.Model> modelProvider;

  private final Provider<PersonRealNameInfoContract.View> viewProvider;

  public PersonRealNameInfoPresenter_Factory(Provider<PersonRealNameInfoContract.Model> modelProvider, Provider<PersonRealNameInfoContract.View> viewProvider) {  
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public PersonRealNameInfoPresenter get() {  
    // A new presenter is constructed on every call; any reuse must come from whatever holds this
    // factory.
    return new PersonRealNameInfoPresenter(modelProvider.get(), viewProvider.get());
  }

  public static PersonRealNameInfoPresenter_Factory create(Provider<PersonRealNameInfoContract.Model> modelProvider, Provider<PersonRealNameInfoContract.View> viewProvider) {  
    return new PersonRealNameInfoPresenter_Factory(modelProvider, viewProvider);
  }
}
