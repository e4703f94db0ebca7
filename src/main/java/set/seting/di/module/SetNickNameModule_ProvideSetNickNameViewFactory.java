/*
 * Supplies the nickname contract view. get() returns the view held by the SetNickNameModule and
 * throws a NullPointerException if the module was built with a null view. create wraps a module in
 * a new factory, and proxyProvideView performs the same lookup on a module passed in.
 */
package set.seting.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import set.seting.mvp.contract.SetNickNameContract;

public final class SetNickNameModule_ProvideSetNickNameViewFactory implements Factory<SetNickNameContract.View> {
  private final SetNickNameModule module;

  public SetNickNameModule_ProvideSetNickNameViewFactory(SetNickNameModule module) {
    this.module = module;
  }

  @Override
  public SetNickNameContract.View get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SetNickNameModule_ProvideSetNickNameViewFactory create(SetNickNameModule module) {
    return new SetNickNameModule_ProvideSetNickNameViewFactory(module);
  }

  public static SetNickNameContract.View proxyProvideView(SetNickNameModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
