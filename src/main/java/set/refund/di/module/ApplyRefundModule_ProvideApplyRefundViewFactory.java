/*
 * Hands out the apply-refund View held by the module, checking that it is non-null on each get.
 * create constructs the factory, and proxyProvideView does the lookup statically from a module
 * argument.
 */
package set.refund.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import set.refund.mvp.contract.ApplyRefundContract;

public final class ApplyRefundModule_ProvideApplyRefundViewFactory
    implements Factory<ApplyRefundContract.View> {
  /**
   * Source of the view; it is read on every call.
   */
  private final ApplyRefundModule module;

  public ApplyRefundModule_ProvideApplyRefundViewFactory(ApplyRefundModule module) {
    this.module = module;
  }

  @Override
  public ApplyRefundContract.View get() {
    return provideView();
  }

  public ApplyRefundContract.View provideView() {
    // Fails with NullPointerException when the module was constructed with a null view.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplyRefundModule_ProvideApplyRefundViewFactory create(
      ApplyRefundModule module) {
    return new ApplyRefundModule_ProvideApplyRefundViewFactory(module);
  }

  public static ApplyRefundContract.View proxyProvideView(ApplyRefundModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
