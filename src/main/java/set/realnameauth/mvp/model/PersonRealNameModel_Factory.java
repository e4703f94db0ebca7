package set.realnameauth.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger Factory that builds PersonRealNameModel from a Provider of IRepositoryManager. Both get
 * and newInstance construct a fresh model on every call and ask the provider for the manager each
 * time, so this class keeps no instance between calls.
 */
public final class PersonRealNameModel_Factory implements Factory<PersonRealNameModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PersonRealNameModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PersonRealNameModel get() {
    return newInstance();
  }

  public static PersonRealNameModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PersonRealNameModel_Factory(repositoryManagerProvider);
  }

  public PersonRealNameModel newInstance() {
    return new PersonRealNameModel(repositoryManagerProvider.get());
  }
}
