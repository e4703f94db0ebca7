/*
 * Dagger Factory for the choose-type View. get() and proxyProvideView return the module's stored
 * view, and a null view raises NullPointerException.
 */
package set.seting.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import set.seting.mvp.contract.ChooseTypeContract;

public final class ChooseTypeModule_ProvideChooseTypeViewFactory implements Factory<ChooseTypeContract.View> {
  private final ChooseTypeModule module;

  public ChooseTypeModule_ProvideChooseTypeViewFactory(ChooseTypeModule module) {
    this.module = module;
  }

  @Override
  public ChooseTypeContract.View get() {
    // Because the module accepts a null view without complaint, a missing view fails here, at the
    // first lookup.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ChooseTypeModule_ProvideChooseTypeViewFactory create(ChooseTypeModule module) {
    return new ChooseTypeModule_ProvideChooseTypeViewFactory(module);
  }

  public static ChooseTypeContract.View proxyProvideView(ChooseTypeModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
