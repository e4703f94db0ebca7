/*
 * Produces the refund-detail contract Model by fetching a RefundDetailModel from its provider and
 * returning what the module's provideModel yields for it, rejecting null. get and provideModel
 * take that path each time. create is a static constructor, and proxyProvideModel skips the
 * provider by taking the model as an argument.
 */
package set.refund.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.refund.mvp.contract.RefundDetailContract;
import set.refund.mvp.model.RefundDetailModel;

public final class RefundDetailModule_ProvideRefundDetailModelFactory
    implements Factory<RefundDetailContract.Model> {
  private final RefundDetailModule module;

  /**
   * Queried on every get; any reuse depends on how this provider was built.
   */
  private final Provider<RefundDetailModel> modelProvider;

  public RefundDetailModule_ProvideRefundDetailModelFactory(
      RefundDetailModule module, Provider<RefundDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RefundDetailContract.Model get() {
    return provideModel();
  }

  public RefundDetailContract.Model provideModel() {
    // A null from the module ends in NullPointerException.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RefundDetailModule_ProvideRefundDetailModelFactory create(
      RefundDetailModule module, Provider<RefundDetailModel> modelProvider) {
    return new RefundDetailModule_ProvideRefundDetailModelFactory(module, modelProvider);
  }

  public static RefundDetailContract.Model proxyProvideModel(
      RefundDetailModule instance, RefundDetailModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
