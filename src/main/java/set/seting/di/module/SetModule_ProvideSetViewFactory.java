/*
 * Supplies the settings contract view by returning the view stored in the held SetModule, and
 * throws a NullPointerException if that view is null. create and proxyProvideView offer the same
 * lookup through static calls.
 */
package set.seting.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import set.seting.mvp.contract.SetContract;

public final class SetModule_ProvideSetViewFactory implements Factory<SetContract.View> {
  private final SetModule module;

  public SetModule_ProvideSetViewFactory(SetModule module) {
    this.module = module;
  }

  @Override
  public SetContract.View get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SetModule_ProvideSetViewFactory create(SetModule module) {
    return new SetModule_ProvideSetViewFactory(module);
  }

  public static SetContract.View proxyProvideView(SetModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
