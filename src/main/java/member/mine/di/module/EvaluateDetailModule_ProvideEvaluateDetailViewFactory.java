/*
 * Hands the view kept by an EvaluateDetailModule to Dagger as a Factory: each get calls
 * provideView, and Preconditions.checkNotNull throws a NullPointerException with the shown message
 * if the view is null.
 */
package member.mine.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import member.mine.mvp.contract.EvaluateDetailContract;

public final class EvaluateDetailModule_ProvideEvaluateDetailViewFactory implements Factory<EvaluateDetailContract.View> {
  private final EvaluateDetailModule module;

  public EvaluateDetailModule_ProvideEvaluateDetailViewFactory(EvaluateDetailModule module) {
    this.module = module;
  }

  @Override
  public EvaluateDetailContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EvaluateDetailModule_ProvideEvaluateDetailViewFactory create(EvaluateDetailModule module) {
    return new EvaluateDetailModule_ProvideEvaluateDetailViewFactory(module);
  }

  /**
   * Does the same lookup as get, but on a module passed in per call, so no factory instance is
   * needed; a null view still throws.
   */
  public static EvaluateDetailContract.View proxyProvideEvaluateDetailView(EvaluateDetailModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
