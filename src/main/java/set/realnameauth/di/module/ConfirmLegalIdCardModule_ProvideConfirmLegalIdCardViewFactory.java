/*
 * Exposes the module's View provider method as a Factory that returns the module's stored view on
 * each get(), throwing instead of returning null.
 */
package set.realnameauth.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import set.realnameauth.mvp.contract.ConfirmLegalIdCardContract;

public final class ConfirmLegalIdCardModule_ProvideConfirmLegalIdCardViewFactory implements Factory<ConfirmLegalIdCardContract.View> {
  /**
   * Read on every call; the factory stores no view of its own.
   */
  private final ConfirmLegalIdCardModule module;

  public ConfirmLegalIdCardModule_ProvideConfirmLegalIdCardViewFactory(
      ConfirmLegalIdCardModule module) {

    this.module = module;
  }

  @Override
  public ConfirmLegalIdCardContract.View get() {
    return createView();
  }

  /**
   * A module built with a null view makes this throw a NullPointerException with the message
   * below.
   */
  public ConfirmLegalIdCardContract.View createView() {
    return Preconditions.checkNotNull(
        module.provideConfirmLegalIdCardView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ConfirmLegalIdCardModule_ProvideConfirmLegalIdCardViewFactory create(
      ConfirmLegalIdCardModule module) {

    return new ConfirmLegalIdCardModule_ProvideConfirmLegalIdCardViewFactory(module);
  }

  /**
   * Static form for a caller holding only the module, with the same null check.
   */
  public static ConfirmLegalIdCardContract.View provideView(
      ConfirmLegalIdCardModule module) {

    return Preconditions.checkNotNull(
        module.provideConfirmLegalIdCardView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
