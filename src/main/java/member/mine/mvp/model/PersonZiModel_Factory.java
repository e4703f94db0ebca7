/*
 * Builds PersonZiModel for dependency injection: create stores a repository-manager provider, and
 * get goes through newInstance, which reads it and passes the manager to the model's constructor.
 */
package member.mine.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonZiModel_Factory implements Factory<PersonZiModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public PersonZiModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public PersonZiModel get() {
    return newInstance();
  }

  public static PersonZiModel_Factory create(Provider<IRepositoryManager> managerProvider) {
    return new PersonZiModel_Factory(managerProvider);
  }

  /**
   * Each call constructs a new model; no instance is kept here.
   */
  public PersonZiModel newInstance() {
    return new PersonZiModel(managerProvider.get());
  }
}
