/*
 * Lets the graph fetch the NewEditContractBody View from a module. An instance from create answers
 * get through provideView, and proxyProvideView serves a module passed in directly.
 */
package set.seting.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import set.seting.mvp.contract.NewEditContractBodyContract;

public final class NewEditContractBodyModule_ProvideNewEditContractBodyViewFactory implements Factory<NewEditContractBodyContract.View> {
  /**
   * The only state; it is final, so one factory always reads the same module.
   */
  private final NewEditContractBodyModule module;

  public NewEditContractBodyModule_ProvideNewEditContractBodyViewFactory(NewEditContractBodyModule module) {
    this.module = module;
  }

  @Override
  public NewEditContractBodyContract.View get() {
    return provideView();
  }

  public NewEditContractBodyContract.View provideView() {
    // Fails fast with NullPointerException when the module was constructed with a null View.
    return Preconditions.checkNotNull(module.provideNewEditContractBodyView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NewEditContractBodyModule_ProvideNewEditContractBodyViewFactory create(NewEditContractBodyModule module) {
    return new NewEditContractBodyModule_ProvideNewEditContractBodyViewFactory(module);
  }

  public static NewEditContractBodyContract.View proxyProvideView(NewEditContractBodyModule instance) {
    return Preconditions.checkNotNull(instance.provideNewEditContractBodyView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
