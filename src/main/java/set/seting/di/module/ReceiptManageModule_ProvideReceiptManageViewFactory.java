/*
 * Supplies the receipt-management contract view by returning the view the held ReceiptManageModule
 * was constructed with. get() fails with a NullPointerException if that view is null, so the
 * module must be built with a non-null view. create and proxyProvideView are static shortcuts to
 * the same lookup.
 */
package set.seting.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import set.seting.mvp.contract.ReceiptManageContract;

public final class ReceiptManageModule_ProvideReceiptManageViewFactory implements Factory<ReceiptManageContract.View> {
  private final ReceiptManageModule module;

  public ReceiptManageModule_ProvideReceiptManageViewFactory(ReceiptManageModule module) {
    this.module = module;
  }

  @Override
  public ReceiptManageContract.View get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ReceiptManageModule_ProvideReceiptManageViewFactory create(ReceiptManageModule module) {
    return new ReceiptManageModule_ProvideReceiptManageViewFactory(module);
  }

  public static ReceiptManageContract.View proxyProvideView(ReceiptManageModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
