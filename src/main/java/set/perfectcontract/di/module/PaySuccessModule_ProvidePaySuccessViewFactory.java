/*
 * Exposes the view held by a PaySuccessModule as a Dagger Factory; get and the static proxy both
 * call providePaySuccessView and refuse a null result.
 */
package set.perfectcontract.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import set.perfectcontract.mvp.contract.PaySuccessContract;

public final class PaySuccessModule_ProvidePaySuccessViewFactory
  implements Factory<PaySuccessContract.View>
{
  private final PaySuccessModule module;

  public PaySuccessModule_ProvidePaySuccessViewFactory(PaySuccessModule module)
  {
    this.module = module;
  }

  @Override
  public PaySuccessContract.View get()
  {
    // The module returns its constructor argument, so a module built with a null view fails here
    // with a NullPointerException rather than handing null onward.
    return Preconditions.checkNotNull(this.module.providePaySuccessView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PaySuccessModule_ProvidePaySuccessViewFactory create(PaySuccessModule module)
  {
    return new PaySuccessModule_ProvidePaySuccessViewFactory(module);
  }

  public static PaySuccessContract.View proxyProvidePaySuccessView(PaySuccessModule instance)
  {
    return Preconditions.checkNotNull(instance.providePaySuccessView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
