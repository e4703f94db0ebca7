/*
 * Dagger factory that returns the view held by an AddEvaluateModule and fails on null. create
 * wraps a module, and proxyProvideView does the same lookup without a factory instance.
 */
package member.mine.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import member.mine.mvp.contract.AddEvaluateContract;

public final class AddEvaluateModule_ProvideAddEvaluateViewFactory implements Factory {
  private final AddEvaluateModule module;

  public AddEvaluateModule_ProvideAddEvaluateViewFactory(AddEvaluateModule module) {
    this.module = module;
  }

  @Override
  public AddEvaluateContract.View get() {
    // Each call reads the module's stored view, so every call returns the same object; a null view
    // throws NullPointerException.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AddEvaluateModule_ProvideAddEvaluateViewFactory create(AddEvaluateModule module) {
    return new AddEvaluateModule_ProvideAddEvaluateViewFactory(module);
  }

  public static AddEvaluateContract.View proxyProvideView(AddEvaluateModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
