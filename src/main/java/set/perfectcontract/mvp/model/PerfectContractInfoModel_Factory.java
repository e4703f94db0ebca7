/*
 * Creates a fresh PerfectContractInfoModel on each get, passing the IRepositoryManager from its
 * provider; the factory holds no instance, so a single model per fragment depends on what wraps
 * it.
 */
package set.perfectcontract.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PerfectContractInfoModel_Factory
  implements Factory<PerfectContractInfoModel>
{
  private final Provider<IRepositoryManager> managerProvider;

  public PerfectContractInfoModel_Factory(Provider<IRepositoryManager> managerProvider)
  {
    this.managerProvider = managerProvider;
  }

  @Override
  public PerfectContractInfoModel get()
  {
    return new PerfectContractInfoModel(this.managerProvider.get());
  }

  public static PerfectContractInfoModel_Factory create(Provider<IRepositoryManager> managerProvider)
  {
    return new PerfectContractInfoModel_Factory(managerProvider);
  }
}
