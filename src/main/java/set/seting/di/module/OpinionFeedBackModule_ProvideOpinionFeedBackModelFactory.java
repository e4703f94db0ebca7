/*
 * Produces OpinionFeedBack's Model by chaining modelProvider into the module's
 * provideOpinionFeedBackModel and checking the result for null. Instances from create serve get,
 * and the static proxy serves callers that already hold a module and model.
 */
package set.seting.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.seting.mvp.contract.OpinionFeedBackContract;
import set.seting.mvp.model.OpinionFeedBackModel;

public final class OpinionFeedBackModule_ProvideOpinionFeedBackModelFactory implements Factory<OpinionFeedBackContract.Model> {
  private final OpinionFeedBackModule module;

  /**
   * Not resolved at construction; it is looked up inside provideModel each time.
   */
  private final Provider<OpinionFeedBackModel> modelProvider;

  public OpinionFeedBackModule_ProvideOpinionFeedBackModelFactory(OpinionFeedBackModule module, Provider<OpinionFeedBackModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OpinionFeedBackContract.Model get() {
    return provideModel();
  }

  public OpinionFeedBackContract.Model provideModel() {
    // Evaluation order is provider first, module second, null check last; an exception from the
    // provider propagates before the module is touched.
    return Preconditions.checkNotNull(module.provideOpinionFeedBackModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OpinionFeedBackModule_ProvideOpinionFeedBackModelFactory create(OpinionFeedBackModule module, Provider<OpinionFeedBackModel> modelProvider) {
    return new OpinionFeedBackModule_ProvideOpinionFeedBackModelFactory(module, modelProvider);
  }

  /**
   * Bypasses the provider but keeps the same null check.
   */
  public static OpinionFeedBackContract.Model proxyProvideModel(OpinionFeedBackModule instance, OpinionFeedBackModel model) {
    return Preconditions.checkNotNull(instance.provideOpinionFeedBackModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
