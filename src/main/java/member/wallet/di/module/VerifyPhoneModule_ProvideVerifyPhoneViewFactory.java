/*
 * Supplies VerifyPhoneContract.View by calling VerifyPhoneModule.provideView on the module held
 * since construction. There is no other input, and each get() asks the module again.
 */
package member.wallet.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import member.wallet.mvp.contract.VerifyPhoneContract;

public final class VerifyPhoneModule_ProvideVerifyPhoneViewFactory implements Factory<VerifyPhoneContract.View> {
  private final VerifyPhoneModule module;

  public VerifyPhoneModule_ProvideVerifyPhoneViewFactory(VerifyPhoneModule module) {
    this.module = module;
  }

  @Override
  public VerifyPhoneContract.View get() {
    // A null view from provideView throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VerifyPhoneModule_ProvideVerifyPhoneViewFactory create(VerifyPhoneModule module) {
    return new VerifyPhoneModule_ProvideVerifyPhoneViewFactory(module);
  }

  /** Proxies {@link VerifyPhoneModule#provideView()}. */
  public static VerifyPhoneContract.View proxyProvideView(VerifyPhoneModule instance) {
    // Static form of get() for callers that hold a module instance directly.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
