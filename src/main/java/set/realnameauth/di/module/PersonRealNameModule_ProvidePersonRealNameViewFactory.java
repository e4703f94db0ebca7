/*
 * Adapts the module's View provider method to a Factory returning the stored view, or throwing
 * when that view is null.
 */
package set.realnameauth.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import set.realnameauth.mvp.contract.PersonRealNameContract;

public final class PersonRealNameModule_ProvidePersonRealNameViewFactory implements Factory<PersonRealNameContract.View> {
  /**
   * Read anew on every call; no view is cached here.
   */
  private final PersonRealNameModule module;

  public PersonRealNameModule_ProvidePersonRealNameViewFactory(PersonRealNameModule module) {
    this.module = module;
  }

  @Override
  public PersonRealNameContract.View get() {
    return createView();
  }

  /**
   * Throws a NullPointerException with the message below if the module holds a null view.
   */
  public PersonRealNameContract.View createView() {
    return Preconditions.checkNotNull(
        module.providePersonRealNameView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PersonRealNameModule_ProvidePersonRealNameViewFactory create(
      PersonRealNameModule module) {
    return new PersonRealNameModule_ProvidePersonRealNameViewFactory(module);
  }

  /**
   * Static form using only the module, with the same check.
   */
  public static PersonRealNameContract.View provideView(PersonRealNameModule module) {
    return Preconditions.checkNotNull(
        module.providePersonRealNameView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
