/*
 * Hands the view kept by an EvaluateListModule to Dagger as a Factory; get calls provideView each
 * time, and Preconditions.checkNotNull turns a null view into a NullPointerException.
 */
package member.mine.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import member.mine.mvp.contract.EvaluateListContract;

public final class EvaluateListModule_ProvideEvaluateListViewFactory implements Factory<EvaluateListContract.View> {
  private final EvaluateListModule module;

  public EvaluateListModule_ProvideEvaluateListViewFactory(EvaluateListModule module) {
    this.module = module;
  }

  @Override
  public EvaluateListContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EvaluateListModule_ProvideEvaluateListViewFactory create(EvaluateListModule module) {
    return new EvaluateListModule_ProvideEvaluateListViewFactory(module);
  }

  /**
   * Static form of get for a caller that already holds the module; it makes no factory object but
   * keeps the same null check.
   */
  public static EvaluateListContract.View proxyProvideEvaluateListView(EvaluateListModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
