/*
 * Adapts CheckIdCardModule.provideView to Factory. Both entry points return the module's stored
 * View and throw NullPointerException when it is null.
 */
package set.realnameauth.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import set.realnameauth.mvp.contract.CheckIdCardContract;

public final class CheckIdCardModule_ProvideCheckIdCardViewFactory
    implements Factory<CheckIdCardContract.View> {
  private final CheckIdCardModule module;

  public CheckIdCardModule_ProvideCheckIdCardViewFactory(CheckIdCardModule module) {
    this.module = module;
  }

  @Override
  public CheckIdCardContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CheckIdCardModule_ProvideCheckIdCardViewFactory create(CheckIdCardModule module) {
    return new CheckIdCardModule_ProvideCheckIdCardViewFactory(module);
  }

  public static CheckIdCardContract.View provideView(CheckIdCardModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
