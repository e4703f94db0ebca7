/*
 * Dagger factory that returns the view held by a ConfirmRefundModule and fails on null. create
 * wraps a module, and proxyProvideView does the same lookup without needing a factory instance.
 */
package member.mine.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import member.mine.mvp.contract.ConfirmRefundContract;

public final class ConfirmRefundModule_ProvideConfirmRefundViewFactory implements Factory {
  private final ConfirmRefundModule module;

  public ConfirmRefundModule_ProvideConfirmRefundViewFactory(ConfirmRefundModule module) {
    this.module = module;
  }

  @Override
  public ConfirmRefundContract.View get() {
    // Each call reads the module's stored view, so every call returns the same object; a null view
    // throws NullPointerException.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ConfirmRefundModule_ProvideConfirmRefundViewFactory create(ConfirmRefundModule module) {
    return new ConfirmRefundModule_ProvideConfirmRefundViewFactory(module);
  }

  public static ConfirmRefundContract.View proxyProvideView(ConfirmRefundModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
