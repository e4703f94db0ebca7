/*
 * Exposes the module's View provider method as a Factory that returns the stored view on each
 * get(), throwing when it is null.
 */
package set.realnameauth.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import set.realnameauth.mvp.contract.ReplacePhoneContract;

public final class ReplacePhoneModule_ProvideReplacePhoneViewFactory implements Factory<ReplacePhoneContract.View> {
  /**
   * Read on every call; no view is stored here.
   */
  private final ReplacePhoneModule module;

  public ReplacePhoneModule_ProvideReplacePhoneViewFactory(ReplacePhoneModule module) {
    this.module = module;
  }

  @Override
  public ReplacePhoneContract.View get() {
    return createView();
  }

  /**
   * A null view in the module makes this throw a NullPointerException with the message below.
   */
  public ReplacePhoneContract.View createView() {
    return Preconditions.checkNotNull(
        module.provideReplacePhoneView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ReplacePhoneModule_ProvideReplacePhoneViewFactory create(
      ReplacePhoneModule module) {
    return new ReplacePhoneModule_ProvideReplacePhoneViewFactory(module);
  }

  /**
   * Static form needing only the module, with the same check.
   */
  public static ReplacePhoneContract.View provideView(ReplacePhoneModule module) {
    return Preconditions.checkNotNull(
        module.provideReplacePhoneView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
