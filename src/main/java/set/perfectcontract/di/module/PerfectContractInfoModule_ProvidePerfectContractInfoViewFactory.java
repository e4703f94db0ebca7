/*
 * Serves the view stored in a PerfectContractInfoModule through Dagger's Factory interface; get
 * works on the module held since construction, while the static proxy does the same work on a
 * module passed in.
 */
package set.perfectcontract.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import set.perfectcontract.mvp.contract.PerfectContractInfoContract;

public final class PerfectContractInfoModule_ProvidePerfectContractInfoViewFactory
  implements Factory<PerfectContractInfoContract.View>
{
  private final PerfectContractInfoModule module;

  public PerfectContractInfoModule_ProvidePerfectContractInfoViewFactory(PerfectContractInfoModule module)
  {
    this.module = module;
  }

  @Override
  public PerfectContractInfoContract.View get()
  {
    // Returns the very object given to the module's constructor; a null view throws here through
    // checkNotNull.
    return Preconditions.checkNotNull(this.module.providePerfectContractInfoView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PerfectContractInfoModule_ProvidePerfectContractInfoViewFactory create(PerfectContractInfoModule module)
  {
    return new PerfectContractInfoModule_ProvidePerfectContractInfoViewFactory(module);
  }

  public static PerfectContractInfoContract.View proxyProvidePerfectContractInfoView(PerfectContractInfoModule instance)
  {
    return Preconditions.checkNotNull(instance.providePerfectContractInfoView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
