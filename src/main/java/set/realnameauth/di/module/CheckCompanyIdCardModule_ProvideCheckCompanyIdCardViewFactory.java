/*
 * Wraps CheckCompanyIdCardModule.provideView as a Factory. Both get() and the static provideView
 * return the module's stored View and throw NullPointerException when it is null.
 */
package set.realnameauth.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import set.realnameauth.mvp.contract.CheckCompanyIdCardContract;

public final class CheckCompanyIdCardModule_ProvideCheckCompanyIdCardViewFactory
    implements Factory<CheckCompanyIdCardContract.View> {
  private final CheckCompanyIdCardModule module;

  public CheckCompanyIdCardModule_ProvideCheckCompanyIdCardViewFactory(
      CheckCompanyIdCardModule module) {
    this.module = module;
  }

  @Override
  public CheckCompanyIdCardContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CheckCompanyIdCardModule_ProvideCheckCompanyIdCardViewFactory create(
      CheckCompanyIdCardModule module) {
    return new CheckCompanyIdCardModule_ProvideCheckCompanyIdCardViewFactory(module);
  }

  /**
   * Lets a caller obtain the View from any module instance without creating a factory.
   */
  public static CheckCompanyIdCardContract.View provideView(CheckCompanyIdCardModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
