/*
 * Supplies the receive-address contract view. get() returns the view stored in the held
 * ReceiveAddressModule and throws a NullPointerException if that module was built with a null
 * view. create wraps a module in a new factory, and proxyProvideView performs the same lookup and
 * check on a module passed in.
 */
package set.seting.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import set.seting.mvp.contract.ReceiveAddressContract;

public final class ReceiveAddressModule_ProvideReceiveAddressViewFactory implements Factory<ReceiveAddressContract.View> {
  private final ReceiveAddressModule module;

  public ReceiveAddressModule_ProvideReceiveAddressViewFactory(ReceiveAddressModule module) {
    this.module = module;
  }

  @Override
  public ReceiveAddressContract.View get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ReceiveAddressModule_ProvideReceiveAddressViewFactory create(ReceiveAddressModule module) {
    return new ReceiveAddressModule_ProvideReceiveAddressViewFactory(module);
  }

  public static ReceiveAddressContract.View proxyProvideView(ReceiveAddressModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
