/*
 * Serves the OpinionFeedBack View held by an OpinionFeedBackModule. get forwards to provideView,
 * which reads the module, and the static proxy reads a module supplied by the caller.
 */
package set.seting.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import set.seting.mvp.contract.OpinionFeedBackContract;

public final class OpinionFeedBackModule_ProvideOpinionFeedBackViewFactory implements Factory<OpinionFeedBackContract.View> {
  private final OpinionFeedBackModule module;

  public OpinionFeedBackModule_ProvideOpinionFeedBackViewFactory(OpinionFeedBackModule module) {
    this.module = module;
  }

  @Override
  public OpinionFeedBackContract.View get() {
    return provideView();
  }

  public OpinionFeedBackContract.View provideView() {
    // Every call returns the module's single stored View; a null one throws NullPointerException
    // with the quoted message.
    return Preconditions.checkNotNull(module.provideOpinionFeedBackView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OpinionFeedBackModule_ProvideOpinionFeedBackViewFactory create(OpinionFeedBackModule module) {
    return new OpinionFeedBackModule_ProvideOpinionFeedBackViewFactory(module);
  }

  /**
   * Static form for callers that have a module but no factory.
   */
  public static OpinionFeedBackContract.View proxyProvideView(OpinionFeedBackModule instance) {
    return Preconditions.checkNotNull(instance.provideOpinionFeedBackView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
