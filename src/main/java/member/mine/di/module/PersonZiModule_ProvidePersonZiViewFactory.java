/*
 * Hands the view held by a PersonZiModule to Dagger as a Factory; get calls provideView every time
 * and throws through Preconditions.checkNotNull when the view is null.
 */
package member.mine.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import member.mine.mvp.contract.PersonZiContract;

public final class PersonZiModule_ProvidePersonZiViewFactory implements Factory<PersonZiContract.View> {
  private final PersonZiModule module;

  public PersonZiModule_ProvidePersonZiViewFactory(PersonZiModule module) {
    this.module = module;
  }

  @Override
  public PersonZiContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PersonZiModule_ProvidePersonZiViewFactory create(PersonZiModule module) {
    return new PersonZiModule_ProvidePersonZiViewFactory(module);
  }

  /**
   * Static equivalent of get for a module passed in per call, with the same null check.
   */
  public static PersonZiContract.View proxyProvidePersonZiView(PersonZiModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
