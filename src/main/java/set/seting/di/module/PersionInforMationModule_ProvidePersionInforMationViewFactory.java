/*
 * Exposes the PersionInforMation View stored in a module. get routes through provideView, and
 * proxyProvideView lets a caller with only a module get the same checked View.
 */
package set.seting.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import set.seting.mvp.contract.PersionInforMationContract;

public final class PersionInforMationModule_ProvidePersionInforMationViewFactory implements Factory<PersionInforMationContract.View> {
  /**
   * Final reference, so this factory reads one module for its whole life.
   */
  private final PersionInforMationModule module;

  public PersionInforMationModule_ProvidePersionInforMationViewFactory(PersionInforMationModule module) {
    this.module = module;
  }

  @Override
  public PersionInforMationContract.View get() {
    return provideView();
  }

  public PersionInforMationContract.View provideView() {
    // Returns the module's constructor argument each time, and throws NullPointerException if that
    // argument was null.
    return Preconditions.checkNotNull(module.providePersionInforMationView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PersionInforMationModule_ProvidePersionInforMationViewFactory create(PersionInforMationModule module) {
    return new PersionInforMationModule_ProvidePersionInforMationViewFactory(module);
  }

  public static PersionInforMationContract.View proxyProvideView(PersionInforMationModule instance) {
    return Preconditions.checkNotNull(instance.providePersionInforMationView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
