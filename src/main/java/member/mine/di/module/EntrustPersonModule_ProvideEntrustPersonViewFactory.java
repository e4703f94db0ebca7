/*
 * Dagger factory that returns the view held by an EntrustPersonModule and fails on null. create
 * wraps a module, and proxyProvideView does the same lookup without needing a factory instance.
 */
package member.mine.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import member.mine.mvp.contract.EntrustPersonContract;

public final class EntrustPersonModule_ProvideEntrustPersonViewFactory implements Factory {
  private final EntrustPersonModule module;

  public EntrustPersonModule_ProvideEntrustPersonViewFactory(EntrustPersonModule module) {
    this.module = module;
  }

  @Override
  public EntrustPersonContract.View get() {
    // Each call reads the module's stored view, so every call returns the same object; a null view
    // throws NullPointerException.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EntrustPersonModule_ProvideEntrustPersonViewFactory create(EntrustPersonModule module) {
    return new EntrustPersonModule_ProvideEntrustPersonViewFactory(module);
  }

  public static EntrustPersonContract.View proxyProvideView(EntrustPersonModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
