/*
 * Exposes CheckCompanyLegalIdCardModule's stored View through Factory. The instance get() and the
 * static provideView both throw NullPointerException if the module holds null.
 */
package set.realnameauth.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import set.realnameauth.mvp.contract.CheckCompanyLegalIdCardContract;

public final class CheckCompanyLegalIdCardModule_ProvideCheckCompanyLegalIdCardViewFactory
    implements Factory<CheckCompanyLegalIdCardContract.View> {
  private final CheckCompanyLegalIdCardModule module;

  public CheckCompanyLegalIdCardModule_ProvideCheckCompanyLegalIdCardViewFactory(
      CheckCompanyLegalIdCardModule module) {
    this.module = module;
  }

  @Override
  public CheckCompanyLegalIdCardContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static
      CheckCompanyLegalIdCardModule_ProvideCheckCompanyLegalIdCardViewFactory
      create(CheckCompanyLegalIdCardModule module) {
    return new CheckCompanyLegalIdCardModule_ProvideCheckCompanyLegalIdCardViewFactory(module);
  }

  /**
   * Same null-checked lookup as get(), but for any module instance passed in.
   */
  public static CheckCompanyLegalIdCardContract.View provideView(CheckCompanyLegalIdCardModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
