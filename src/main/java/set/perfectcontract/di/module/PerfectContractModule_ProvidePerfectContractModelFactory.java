/*
 * Adapts PerfectContractModule's model method to a Dagger Factory: get fetches a
 * PerfectContractModel from modelProvider, routes it through providePerfectContractModel and
 * returns it as PerfectContractContract.Model.
 */
package set.perfectcontract.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.perfectcontract.mvp.contract.PerfectContractContract;
import set.perfectcontract.mvp.model.PerfectContractModel;

public final class PerfectContractModule_ProvidePerfectContractModelFactory
  implements Factory<PerfectContractContract.Model>
{
  private final PerfectContractModule module;

  /**
   * Asked once on each get; this factory itself keeps no instance.
   */
  private final Provider<PerfectContractModel> modelProvider;

  public PerfectContractModule_ProvidePerfectContractModelFactory(PerfectContractModule module, Provider<PerfectContractModel> modelProvider)
  {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PerfectContractContract.Model get()
  {
    // A null from the module makes checkNotNull throw a NullPointerException with the fixed
    // message instead of returning null.
    return Preconditions.checkNotNull(this.module.providePerfectContractModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PerfectContractModule_ProvidePerfectContractModelFactory create(PerfectContractModule module, Provider<PerfectContractModel> modelProvider)
  {
    return new PerfectContractModule_ProvidePerfectContractModelFactory(module, modelProvider);
  }

  /**
   * Does the same work as get, but takes the module and model directly and skips the provider.
   */
  public static PerfectContractContract.Model proxyProvidePerfectContractModel(PerfectContractModule instance, PerfectContractModel model)
  {
    return Preconditions.checkNotNull(instance.providePerfectContractModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
