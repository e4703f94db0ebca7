/*
 * Dagger Factory for the change-pay-password View. Both get() and the static proxyProvideView
 * return the view stored in the module, and they throw NullPointerException when that view is
 * null.
 */
package set.seting.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import set.seting.mvp.contract.ChangePayPassWordContract;

public final class ChangePayPassWordModule_ProvideChangePayPassWordViewFactory implements Factory<ChangePayPassWordContract.View> {
  private final ChangePayPassWordModule module;

  public ChangePayPassWordModule_ProvideChangePayPassWordViewFactory(ChangePayPassWordModule module) {
    this.module = module;
  }

  @Override
  public ChangePayPassWordContract.View get() {
    // The module constructor does not reject a null view, so the failure shows up here, on the
    // first request for the View.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ChangePayPassWordModule_ProvideChangePayPassWordViewFactory create(ChangePayPassWordModule module) {
    return new ChangePayPassWordModule_ProvideChangePayPassWordViewFactory(module);
  }

  public static ChangePayPassWordContract.View proxyProvideView(ChangePayPassWordModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
