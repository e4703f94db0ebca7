/*
 * Exposes the View stored in a NewContractBodyModule to the graph. create builds the factory and
 * get returns the module's View; proxyProvideView does the same for a given module without a
 * factory.
 */
package set.seting.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import set.seting.mvp.contract.NewContractBodyContract;

public final class NewContractBodyModule_ProvideNewContractBodyViewFactory implements Factory<NewContractBodyContract.View> {
  private final NewContractBodyModule module;

  public NewContractBodyModule_ProvideNewContractBodyViewFactory(NewContractBodyModule module) {
    this.module = module;
  }

  @Override
  public NewContractBodyContract.View get() {
    return provideView();
  }

  public NewContractBodyContract.View provideView() {
    // The module returns its constructor argument as is, so this throws NullPointerException only
    // when that argument was null.
    return Preconditions.checkNotNull(module.provideNewContractBodyView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NewContractBodyModule_ProvideNewContractBodyViewFactory create(NewContractBodyModule module) {
    return new NewContractBodyModule_ProvideNewContractBodyViewFactory(module);
  }

  public static NewContractBodyContract.View proxyProvideView(NewContractBodyModule instance) {
    return Preconditions.checkNotNull(instance.provideNewContractBodyView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
