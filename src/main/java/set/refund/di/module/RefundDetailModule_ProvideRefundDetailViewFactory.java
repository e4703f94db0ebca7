/*
 * Returns the refund-detail View stored in the module, rejecting null. get forwards to
 * provideView, create builds the factory, and proxyProvideView reads straight from a module passed
 * in.
 */
package set.refund.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import set.refund.mvp.contract.RefundDetailContract;

public final class RefundDetailModule_ProvideRefundDetailViewFactory
    implements Factory<RefundDetailContract.View> {
  /**
   * The same module instance serves the factory for its whole lifetime.
   */
  private final RefundDetailModule module;

  public RefundDetailModule_ProvideRefundDetailViewFactory(RefundDetailModule module) {
    this.module = module;
  }

  @Override
  public RefundDetailContract.View get() {
    return provideView();
  }

  public RefundDetailContract.View provideView() {
    // The null check fires here if the module received a null view.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RefundDetailModule_ProvideRefundDetailViewFactory create(
      RefundDetailModule module) {
    return new RefundDetailModule_ProvideRefundDetailViewFactory(module);
  }

  public static RefundDetailContract.View proxyProvideView(RefundDetailModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
