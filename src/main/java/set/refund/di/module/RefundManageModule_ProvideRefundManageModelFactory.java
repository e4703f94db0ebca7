/*
 * Provides the refund-management contract Model. On each get it draws a RefundManageModel from the
 * provider, passes it to the module's provideModel and null-checks the result. create constructs
 * the factory from the module and provider, and proxyProvideModel performs the module call
 * directly on a supplied model.
 */
package set.refund.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.refund.mvp.contract.RefundManageContract;
import set.refund.mvp.model.RefundManageModel;

public final class RefundManageModule_ProvideRefundManageModelFactory
    implements Factory<RefundManageContract.Model> {
  private final RefundManageModule module;

  /**
   * Not memoized by this class; every get asks it again.
   */
  private final Provider<RefundManageModel> modelProvider;

  public RefundManageModule_ProvideRefundManageModelFactory(
      RefundManageModule module, Provider<RefundManageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RefundManageContract.Model get() {
    return provideModel();
  }

  public RefundManageContract.Model provideModel() {
    // Throws NullPointerException with the message below when the module returns null.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RefundManageModule_ProvideRefundManageModelFactory create(
      RefundManageModule module, Provider<RefundManageModel> modelProvider) {
    return new RefundManageModule_ProvideRefundManageModelFactory(module, modelProvider);
  }

  public static RefundManageContract.Model proxyProvideModel(
      RefundManageModule instance, RefundManageModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
