/*
 * Hands the view held by a PersonZhiModule to Dagger as a Factory; each get calls provideView, and
 * Preconditions.checkNotNull throws a NullPointerException if it is null.
 */
package member.mine.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import member.mine.mvp.contract.PersonZhiContract;

public final class PersonZhiModule_ProvidePersonZhiViewFactory implements Factory<PersonZhiContract.View> {
  private final PersonZhiModule module;

  public PersonZhiModule_ProvidePersonZhiViewFactory(PersonZhiModule module) {
    this.module = module;
  }

  @Override
  public PersonZhiContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PersonZhiModule_ProvidePersonZhiViewFactory create(PersonZhiModule module) {
    return new PersonZhiModule_ProvidePersonZhiViewFactory(module);
  }

  /**
   * Static form of get for a caller that already holds the module, keeping the same null check.
   */
  public static PersonZhiContract.View proxyProvidePersonZhiView(PersonZhiModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
