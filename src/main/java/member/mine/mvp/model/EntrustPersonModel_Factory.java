/*
 * Builds EntrustPersonModel for dependency injection: the factory stores a repository-manager
 * provider, and get calls newInstance, which reads it and constructs the model with the manager.
 */
package member.mine.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EntrustPersonModel_Factory implements Factory<EntrustPersonModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public EntrustPersonModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public EntrustPersonModel get() {
    return newInstance();
  }

  public static EntrustPersonModel_Factory create(Provider<IRepositoryManager> managerProvider) {
    return new EntrustPersonModel_Factory(managerProvider);
  }

  /**
   * A fresh model comes back from each call, and the provider is read again every time.
   */
  public EntrustPersonModel newInstance() {
    return new EntrustPersonModel(managerProvider.get());
  }
}
