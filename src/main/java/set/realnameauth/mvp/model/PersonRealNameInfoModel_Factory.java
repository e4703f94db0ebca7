/*
 * Dagger factory for PersonRealNameInfoModel that constructs a new model from the provided
 * IRepositoryManager each time get() runs.
 */
package set.realnameauth.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonRealNameInfoModel_Factory implements Factory<PersonRealNameInfoModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public PersonRealNameInfoModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public PersonRealNameInfoModel get() {
    // This call never reuses a model, so limiting it to one instance per activity, if wanted, has
    // to be applied around it.
    return new PersonRealNameInfoModel(managerProvider.get());
  }

  public static PersonRealNameInfoModel_Factory create(
      Provider<IRepositoryManager> managerProvider) {
    return new PersonRealNameInfoModel_Factory(managerProvider);
  }
}
