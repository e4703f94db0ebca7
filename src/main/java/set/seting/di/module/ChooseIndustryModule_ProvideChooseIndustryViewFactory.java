/*
 * Dagger Factory for the choose-industry View. get() and the static proxyProvideView return the
 * view the module holds, and both throw NullPointerException if that view is null.
 */
package set.seting.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import set.seting.mvp.contract.ChooseIndustryContract;

public final class ChooseIndustryModule_ProvideChooseIndustryViewFactory implements Factory<ChooseIndustryContract.View> {
  private final ChooseIndustryModule module;

  public ChooseIndustryModule_ProvideChooseIndustryViewFactory(ChooseIndustryModule module) {
    this.module = module;
  }

  @Override
  public ChooseIndustryContract.View get() {
    // A null view given to the module is only detected at this point, when the View is first
    // requested.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ChooseIndustryModule_ProvideChooseIndustryViewFactory create(ChooseIndustryModule module) {
    return new ChooseIndustryModule_ProvideChooseIndustryViewFactory(module);
  }

  public static ChooseIndustryContract.View proxyProvideView(ChooseIndustryModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
