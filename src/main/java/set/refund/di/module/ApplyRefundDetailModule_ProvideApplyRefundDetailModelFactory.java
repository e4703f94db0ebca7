/*
 * Supplies the apply-refund-detail contract Model by pulling an ApplyRefundDetailModel from the
 * provider and handing it to the module's provideModel. get delegates to provideModel, and create
 * wraps the constructor. proxyProvideModel makes the same module call on a model the caller
 * already has.
 */
package set.refund.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.refund.mvp.contract.ApplyRefundDetailContract;
import set.refund.mvp.model.ApplyRefundDetailModel;

public final class ApplyRefundDetailModule_ProvideApplyRefundDetailModelFactory implements Factory<ApplyRefundDetailContract.Model> {
  private final ApplyRefundDetailModule module;

  /**
   * Asked on every get, so each call gets a fresh model unless the provider itself caches.
   */
  private final Provider<ApplyRefundDetailModel> modelProvider;

  public ApplyRefundDetailModule_ProvideApplyRefundDetailModelFactory(
      ApplyRefundDetailModule module, Provider<ApplyRefundDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ApplyRefundDetailContract.Model get() {
    return provideModel();
  }

  public ApplyRefundDetailContract.Model provideModel() {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplyRefundDetailModule_ProvideApplyRefundDetailModelFactory create(
      ApplyRefundDetailModule module, Provider<ApplyRefundDetailModel> modelProvider) {
    return new ApplyRefundDetailModule_ProvideApplyRefundDetailModelFactory(module, modelProvider);
  }

  /**
   * Static path that needs no factory instance or provider.
   */
  public static ApplyRefundDetailContract.Model proxyProvideModel(
      ApplyRefundDetailModule instance, ApplyRefundDetailModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
