/*
 * Gives the graph the JianJie View held by a JianJieModule, through an instance's get or through
 * the static proxy, each checking that the result is non-null.
 */
package set.seting.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import set.seting.mvp.contract.JianJieContract;

public final class JianJieModule_ProvideJianJieViewFactory implements Factory<JianJieContract.View> {
  private final JianJieModule module;

  public JianJieModule_ProvideJianJieViewFactory(JianJieModule module) {
    this.module = module;
  }

  @Override
  public JianJieContract.View get() {
    return provideView();
  }

  public JianJieContract.View provideView() {
    // A null View fails here with NullPointerException carrying the quoted message, rather than
    // later in whatever consumes it.
    return Preconditions.checkNotNull(module.provideJianJieView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static JianJieModule_ProvideJianJieViewFactory create(JianJieModule module) {
    return new JianJieModule_ProvideJianJieViewFactory(module);
  }

  public static JianJieContract.View proxyProvideView(JianJieModule instance) {
    return Preconditions.checkNotNull(instance.provideJianJieView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
