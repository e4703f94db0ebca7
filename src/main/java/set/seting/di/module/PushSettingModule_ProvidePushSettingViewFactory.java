/*
 * Supplies the push-setting contract view by asking the held module for it on each get(), and
 * fails with a NullPointerException when the module returns null. create wraps a module in a new
 * factory. proxyProvideView does the same call and check on a module passed in directly.
 */
package set.seting.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import set.seting.mvp.contract.PushSettingContract;

public final class PushSettingModule_ProvidePushSettingViewFactory implements Factory<PushSettingContract.View> {
  private final PushSettingModule module;

  public PushSettingModule_ProvidePushSettingViewFactory(PushSettingModule module) {
    this.module = module;
  }

  @Override
  public PushSettingContract.View get() {
    PushSettingContract.View proxyProvideView = module.providePushSettingView();
    return Preconditions.checkNotNull(proxyProvideView, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PushSettingModule_ProvidePushSettingViewFactory create(PushSettingModule module) {
    return new PushSettingModule_ProvidePushSettingViewFactory(module);
  }

  public static PushSettingContract.View proxyProvideView(PushSettingModule instance) {
    return Preconditions.checkNotNull(instance.providePushSettingView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
