/*
 * Turns the module's model method into a Dagger Factory for PerfectContractInfoContract.Model: it
 * gets a PerfectContractInfoModel from the supplied provider, passes it through
 * providePerfectContractInfoModel, and returns it unchanged as the interface type.
 */
package set.perfectcontract.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.perfectcontract.mvp.contract.PerfectContractInfoContract;
import set.perfectcontract.mvp.model.PerfectContractInfoModel;

public final class PerfectContractInfoModule_ProvidePerfectContractInfoModelFactory
  implements Factory<PerfectContractInfoContract.Model>
{
  private final PerfectContractInfoModule module;

  /**
   * Source of the concrete model; PerfectContractInfoModel_Factory is one provider that can build
   * such instances from an IRepositoryManager.
   */
  private final Provider<PerfectContractInfoModel> modelProvider;

  public PerfectContractInfoModule_ProvidePerfectContractInfoModelFactory(PerfectContractInfoModule module, Provider<PerfectContractInfoModel> modelProvider)
  {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PerfectContractInfoContract.Model get()
  {
    // The provider is read on every get, and checkNotNull throws a NullPointerException with the
    // fixed message if the module returns null.
    return Preconditions.checkNotNull(this.module.providePerfectContractInfoModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PerfectContractInfoModule_ProvidePerfectContractInfoModelFactory create(PerfectContractInfoModule module, Provider<PerfectContractInfoModel> modelProvider)
  {
    return new PerfectContractInfoModule_ProvidePerfectContractInfoModelFactory(module, modelProvider);
  }

  public static PerfectContractInfoContract.Model proxyProvidePerfectContractInfoModel(PerfectContractInfoModule instance, PerfectContractInfoModel model)
  {
    return Preconditions.checkNotNull(instance.providePerfectContractInfoModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
