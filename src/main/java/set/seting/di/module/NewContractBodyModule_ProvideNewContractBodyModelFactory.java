/*
 * Yields the NewContractBody Model. Each get calls provideModel, which fetches a
 * NewContractBodyModel from modelProvider and returns what the module's provide method makes of
 * it. The static proxy repeats that last step for a caller-supplied model, and both routes reject
 * null.
 */
package set.seting.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.seting.mvp.contract.NewContractBodyContract;
import set.seting.mvp.model.NewContractBodyModel;

public final class NewContractBodyModule_ProvideNewContractBodyModelFactory implements Factory<NewContractBodyContract.Model> {
  private final NewContractBodyModule module;

  /**
   * Dependency of the model binding; it is held, not resolved, until provideModel runs.
   */
  private final Provider<NewContractBodyModel> modelProvider;

  public NewContractBodyModule_ProvideNewContractBodyModelFactory(NewContractBodyModule module, Provider<NewContractBodyModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NewContractBodyContract.Model get() {
    return provideModel();
  }

  public NewContractBodyContract.Model provideModel() {
    return Preconditions.checkNotNull(module.provideNewContractBodyModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the module and provider without touching either, so nothing is built until get is
   * called.
   */
  public static NewContractBodyModule_ProvideNewContractBodyModelFactory create(NewContractBodyModule module, Provider<NewContractBodyModel> modelProvider) {
    return new NewContractBodyModule_ProvideNewContractBodyModelFactory(module, modelProvider);
  }

  public static NewContractBodyContract.Model proxyProvideModel(NewContractBodyModule instance, NewContractBodyModel model) {
    return Preconditions.checkNotNull(instance.provideNewContractBodyModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
