/*
 * Supplies the submit-main-body View by calling SubmitMainBodyModule.provideView on each get()
 * call and rejecting a null result. create builds an instance, and proxyProvideView makes the same
 * checked call on a module passed in directly.
 */
package member.mine.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import member.mine.mvp.contract.SubmitMainBodyContract;

/**
 *提交主体模块
 */
public final class SubmitMainBodyModule_ProvideSubmitMainBodyViewFactory implements Factory {
  private final SubmitMainBodyModule module;

  public SubmitMainBodyModule_ProvideSubmitMainBodyViewFactory(SubmitMainBodyModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return getView();
  }

  /**
   * Returns the View the module stored at construction; if that was null, a NullPointerException
   * with the message below is thrown.
   */
  public SubmitMainBodyContract.View getView() {
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SubmitMainBodyModule_ProvideSubmitMainBodyViewFactory create(SubmitMainBodyModule module) {
    return new SubmitMainBodyModule_ProvideSubmitMainBodyViewFactory(module);
  }

  /** Proxies {@link SubmitMainBodyModule#provideView()}. */
  public static SubmitMainBodyContract.View proxyProvideView(SubmitMainBodyModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
