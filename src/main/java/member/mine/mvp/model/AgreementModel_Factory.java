/*
 * Supplies AgreementModel to dependency injection: it keeps a provider for the repository manager,
 * and get goes through newInstance, which constructs the model with the manager from that
 * provider.
 */
package member.mine.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgreementModel_Factory implements Factory<AgreementModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public AgreementModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public AgreementModel get() {
    return newInstance();
  }

  public static AgreementModel_Factory create(Provider<IRepositoryManager> managerProvider) {
    return new AgreementModel_Factory(managerProvider);
  }

  /**
   * A new model is built on every call; this factory keeps no instance between calls.
   */
  public AgreementModel newInstance() {
    return new AgreementModel(managerProvider.get());
  }
}
