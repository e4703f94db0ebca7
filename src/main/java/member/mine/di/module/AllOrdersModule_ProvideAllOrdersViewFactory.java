/*
 * Dagger factory that returns the view held by an AllOrdersModule and fails on null. create wraps
 * a module, and proxyProvideView does the same lookup without a factory instance.
 */
package member.mine.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import member.mine.mvp.contract.AllOrdersContract;

public final class AllOrdersModule_ProvideAllOrdersViewFactory implements Factory {
  private final AllOrdersModule module;

  public AllOrdersModule_ProvideAllOrdersViewFactory(AllOrdersModule module) {
    this.module = module;
  }

  @Override
  public AllOrdersContract.View get() {
    // Each call reads the module's stored view, so every call returns the same object; a null view
    // throws NullPointerException.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AllOrdersModule_ProvideAllOrdersViewFactory create(AllOrdersModule module) {
    return new AllOrdersModule_ProvideAllOrdersViewFactory(module);
  }

  public static AllOrdersContract.View proxyProvideView(AllOrdersModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
