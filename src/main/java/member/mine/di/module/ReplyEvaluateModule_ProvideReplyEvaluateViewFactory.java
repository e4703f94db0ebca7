/*
 * Hands the view held by a ReplyEvaluateModule to Dagger as a Factory; each get calls provideView,
 * and Preconditions.checkNotNull throws a NullPointerException if the view is null.
 */
package member.mine.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import member.mine.mvp.contract.ReplyEvaluateContract;

public final class ReplyEvaluateModule_ProvideReplyEvaluateViewFactory implements Factory<ReplyEvaluateContract.View> {
  private final ReplyEvaluateModule module;

  public ReplyEvaluateModule_ProvideReplyEvaluateViewFactory(ReplyEvaluateModule module) {
    this.module = module;
  }

  @Override
  public ReplyEvaluateContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ReplyEvaluateModule_ProvideReplyEvaluateViewFactory create(ReplyEvaluateModule module) {
    return new ReplyEvaluateModule_ProvideReplyEvaluateViewFactory(module);
  }

  /**
   * Same lookup as get on a module given per call, needing no factory instance; a null view still
   * throws.
   */
  public static ReplyEvaluateContract.View proxyProvideReplyEvaluateView(ReplyEvaluateModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
