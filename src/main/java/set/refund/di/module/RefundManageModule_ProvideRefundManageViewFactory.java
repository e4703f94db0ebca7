/*
 * Yields the refund-management View from the module, with a null check on each get. create wraps
 * the constructor, and proxyProvideView runs the same check on a given module.
 */
package set.refund.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import set.refund.mvp.contract.RefundManageContract;

public final class RefundManageModule_ProvideRefundManageViewFactory
    implements Factory<RefundManageContract.View> {
  /**
   * Fixed at construction; it supplies the view.
   */
  private final RefundManageModule module;

  public RefundManageModule_ProvideRefundManageViewFactory(RefundManageModule module) {
    this.module = module;
  }

  @Override
  public RefundManageContract.View get() {
    return provideView();
  }

  public RefundManageContract.View provideView() {
    // A null here means the module was constructed with a null view, and a NullPointerException
    // follows.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RefundManageModule_ProvideRefundManageViewFactory create(
      RefundManageModule module) {
    return new RefundManageModule_ProvideRefundManageViewFactory(module);
  }

  public static RefundManageContract.View proxyProvideView(RefundManageModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
