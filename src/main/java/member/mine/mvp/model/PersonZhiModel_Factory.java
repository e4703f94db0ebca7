/*
 * Creates PersonZhiModel for dependency injection: the factory wraps a repository-manager
 * provider, and get calls newInstance, which reads it and constructs the model with the manager.
 */
package member.mine.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonZhiModel_Factory implements Factory<PersonZhiModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public PersonZhiModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public PersonZhiModel get() {
    return newInstance();
  }

  public static PersonZhiModel_Factory create(Provider<IRepositoryManager> managerProvider) {
    return new PersonZhiModel_Factory(managerProvider);
  }

  /**
   * Every call gives a fresh model; nothing is cached in this factory.
   */
  public PersonZhiModel newInstance() {
    return new PersonZhiModel(managerProvider.get());
  }
}
