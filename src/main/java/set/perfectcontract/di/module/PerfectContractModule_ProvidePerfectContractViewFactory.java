/*
 * Publishes the view held by a PerfectContractModule through a Dagger Factory; get uses the module
 * captured at creation, while the static proxy works on any module instance given to it.
 */
package set.perfectcontract.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import set.perfectcontract.mvp.contract.PerfectContractContract;

public final class PerfectContractModule_ProvidePerfectContractViewFactory
  implements Factory<PerfectContractContract.View>
{
  private final PerfectContractModule module;

  public PerfectContractModule_ProvidePerfectContractViewFactory(PerfectContractModule module)
  {
    this.module = module;
  }

  @Override
  public PerfectContractContract.View get()
  {
    // Yields the module's constructor argument on each call; if that was null, checkNotNull throws
    // a NullPointerException.
    return Preconditions.checkNotNull(this.module.providePerfectContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PerfectContractModule_ProvidePerfectContractViewFactory create(PerfectContractModule module)
  {
    return new PerfectContractModule_ProvidePerfectContractViewFactory(module);
  }

  public static PerfectContractContract.View proxyProvidePerfectContractView(PerfectContractModule instance)
  {
    return Preconditions.checkNotNull(instance.providePerfectContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
