/*
 * Supplies the apply-refund-detail View by reading it from the module on each get. create builds
 * an instance, and proxyProvideView reads the view from a given module without one.
 */
package set.refund.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import set.refund.mvp.contract.ApplyRefundDetailContract;

public final class ApplyRefundDetailModule_ProvideApplyRefundDetailViewFactory
    implements Factory<ApplyRefundDetailContract.View> {
  /**
   * The module whose stored view is read on every call.
   */
  private final ApplyRefundDetailModule module;

  public ApplyRefundDetailModule_ProvideApplyRefundDetailViewFactory(
      ApplyRefundDetailModule module) {
    this.module = module;
  }

  @Override
  public ApplyRefundDetailContract.View get() {
    return provideView();
  }

  public ApplyRefundDetailContract.View provideView() {
    // A module built with a null view fails here with a NullPointerException rather than handing
    // null to its consumer.
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplyRefundDetailModule_ProvideApplyRefundDetailViewFactory create(
      ApplyRefundDetailModule module) {
    return new ApplyRefundDetailModule_ProvideApplyRefundDetailViewFactory(module);
  }

  public static ApplyRefundDetailContract.View proxyProvideView(
      ApplyRefundDetailModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
