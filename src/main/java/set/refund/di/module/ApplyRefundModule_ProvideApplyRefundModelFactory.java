/*
 * Builds the apply-refund contract Model. Each get pulls an ApplyRefundModel from the provider,
 * passes it through the module's provideModel, then rejects a null result. create wraps the
 * constructor, and proxyProvideModel runs the same module call with a model the caller already
 * has.
 */
package set.refund.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.refund.mvp.contract.ApplyRefundContract;
import set.refund.mvp.model.ApplyRefundModel;

public final class ApplyRefundModule_ProvideApplyRefundModelFactory
    implements Factory<ApplyRefundContract.Model> {
  private final ApplyRefundModule module;

  /**
   * Not cached here; every get queries it again.
   */
  private final Provider<ApplyRefundModel> modelProvider;

  public ApplyRefundModule_ProvideApplyRefundModelFactory(
      ApplyRefundModule module, Provider<ApplyRefundModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ApplyRefundContract.Model get() {
    return provideModel();
  }

  public ApplyRefundContract.Model provideModel() {
    // Preconditions.checkNotNull throws NullPointerException carrying this message if the module
    // returns null.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplyRefundModule_ProvideApplyRefundModelFactory create(
      ApplyRefundModule module, Provider<ApplyRefundModel> modelProvider) {
    return new ApplyRefundModule_ProvideApplyRefundModelFactory(module, modelProvider);
  }

  public static ApplyRefundContract.Model proxyProvideModel(
      ApplyRefundModule instance, ApplyRefundModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
