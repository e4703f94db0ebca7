/*
 * Wraps an IndustryTypeModule so the graph can ask it for the IndustryType View. get and
 * provideView go through the held module, and the static proxy does the same for a module passed
 * in.
 */
package set.seting.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import set.seting.mvp.contract.IndustryTypeContract;

public final class IndustryTypeModule_ProvideIndustryTypeViewFactory implements Factory<IndustryTypeContract.View> {
  private final IndustryTypeModule module;

  public IndustryTypeModule_ProvideIndustryTypeViewFactory(IndustryTypeModule module) {
    this.module = module;
  }

  @Override
  public IndustryTypeContract.View get() {
    return provideView();
  }

  public IndustryTypeContract.View provideView() {
    // Throws NullPointerException when the module was built with a null View, since
    // provideIndustryTypeView returns that field unchanged.
    return Preconditions.checkNotNull(module.provideIndustryTypeView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static IndustryTypeModule_ProvideIndustryTypeViewFactory create(IndustryTypeModule module) {
    return new IndustryTypeModule_ProvideIndustryTypeViewFactory(module);
  }

  public static IndustryTypeContract.View proxyProvideView(IndustryTypeModule instance) {
    return Preconditions.checkNotNull(instance.provideIndustryTypeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
