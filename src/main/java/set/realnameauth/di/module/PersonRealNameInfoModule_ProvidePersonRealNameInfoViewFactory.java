/*
 * Makes the module's View provider method usable as a Factory. Each get() returns the module's
 * stored view, and a null view throws.
 */
package set.realnameauth.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import set.realnameauth.mvp.contract.PersonRealNameInfoContract;

public final class PersonRealNameInfoModule_ProvidePersonRealNameInfoViewFactory implements Factory<PersonRealNameInfoContract.View> {
  /**
   * Consulted on every call, so each call returns the module's single stored view.
   */
  private final PersonRealNameInfoModule module;

  public PersonRealNameInfoModule_ProvidePersonRealNameInfoViewFactory(
      PersonRealNameInfoModule module) {

    this.module = module;
  }

  @Override
  public PersonRealNameInfoContract.View get() {
    return createView();
  }

  /**
   * A null view from the module ends here in a NullPointerException with the message below.
   */
  public PersonRealNameInfoContract.View createView() {
    return Preconditions.checkNotNull(
        module.providePersonRealNameInfoView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PersonRealNameInfoModule_ProvidePersonRealNameInfoViewFactory create(
      PersonRealNameInfoModule module) {

    return new PersonRealNameInfoModule_ProvidePersonRealNameInfoViewFactory(module);
  }

  /**
   * Static path needing only the module; same null check.
   */
  public static PersonRealNameInfoContract.View provideView(
      PersonRealNameInfoModule module) {

    return Preconditions.checkNotNull(
        module.providePersonRealNameInfoView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
