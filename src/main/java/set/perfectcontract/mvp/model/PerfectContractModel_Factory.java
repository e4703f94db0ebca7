/*
 * Makes a new PerfectContractModel each time get is called, from whatever IRepositoryManager the
 * provider yields; create is a static shortcut for the constructor.
 */
package set.perfectcontract.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PerfectContractModel_Factory
  implements Factory<PerfectContractModel>
{
  private final Provider<IRepositoryManager> managerProvider;

  public PerfectContractModel_Factory(Provider<IRepositoryManager> managerProvider)
  {
    this.managerProvider = managerProvider;
  }

  @Override
  public PerfectContractModel get()
  {
    // The manager provider is read on every call rather than once at construction.
    return new PerfectContractModel(this.managerProvider.get());
  }

  public static PerfectContractModel_Factory create(Provider<IRepositoryManager> managerProvider)
  {
    return new PerfectContractModel_Factory(managerProvider);
  }
}
