/*
 * Supplies ReplyEvaluateContract.Model to Dagger as a Factory. On each get it pulls a
 * ReplyEvaluateModel from the provider, passes it to the module's provideModel and checks the
 * result, so a null from provideModel throws a NullPointerException carrying the shown message
 * rather than reaching whoever asked for the model.
 */
package member.mine.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.mine.mvp.contract.ReplyEvaluateContract;
import member.mine.mvp.model.ReplyEvaluateModel;

public final class ReplyEvaluateModule_ProvideReplyEvaluateModelFactory implements Factory<ReplyEvaluateContract.Model> {
  private final ReplyEvaluateModule module;

  private final Provider<ReplyEvaluateModel> provider;

  public ReplyEvaluateModule_ProvideReplyEvaluateModelFactory(
      ReplyEvaluateModule module, Provider<ReplyEvaluateModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ReplyEvaluateContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideModel(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ReplyEvaluateModule_ProvideReplyEvaluateModelFactory create(
      ReplyEvaluateModule module, Provider<ReplyEvaluateModel> provider) {
    return new ReplyEvaluateModule_ProvideReplyEvaluateModelFactory(module, provider);
  }

  /**
   * Static variant for a caller holding the module and a model instance; it needs neither the
   * factory nor the provider and keeps the same null check.
   */
  public static ReplyEvaluateContract.Model proxyProvideReplyEvaluateModel(
      ReplyEvaluateModule instance, ReplyEvaluateModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
