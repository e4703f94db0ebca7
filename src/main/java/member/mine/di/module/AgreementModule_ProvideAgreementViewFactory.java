/*
 * Dagger factory that returns the view held by an AgreementModule and fails on null. create wraps
 * a module, and proxyProvideView does the same lookup without a factory instance.
 */
package member.mine.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import member.mine.mvp.contract.AgreementContract;

public final class AgreementModule_ProvideAgreementViewFactory implements Factory {
  private final AgreementModule module;

  public AgreementModule_ProvideAgreementViewFactory(AgreementModule module) {
    this.module = module;
  }

  @Override
  public AgreementContract.View get() {
    // Each call reads the module's stored view, so every call returns the same object; a null view
    // throws NullPointerException.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AgreementModule_ProvideAgreementViewFactory create(AgreementModule module) {
    return new AgreementModule_ProvideAgreementViewFactory(module);
  }

  public static AgreementContract.View proxyProvideView(AgreementModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
