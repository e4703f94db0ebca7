/*
 * Supplies the NewEditContractBody Model to a Dagger graph. get delegates to provideModel, which
 * asks modelProvider for a NewEditContractBodyModel, passes it to the module and checks the
 * result. proxyProvideModel makes the same module call and check for a model the caller already
 * has.
 */
package set.seting.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.seting.mvp.contract.NewEditContractBodyContract;
import set.seting.mvp.model.NewEditContractBodyModel;

public final class NewEditContractBodyModule_ProvideNewEditContractBodyModelFactory implements Factory<NewEditContractBodyContract.Model> {
  private final NewEditContractBodyModule module;

  /**
   * Queried on every provideModel call; any sharing of one model across calls comes from this
   * provider, not from the factory.
   */
  private final Provider<NewEditContractBodyModel> modelProvider;

  public NewEditContractBodyModule_ProvideNewEditContractBodyModelFactory(NewEditContractBodyModule module, Provider<NewEditContractBodyModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NewEditContractBodyContract.Model get() {
    return provideModel();
  }

  public NewEditContractBodyContract.Model provideModel() {
    return Preconditions.checkNotNull(module.provideNewEditContractBodyModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NewEditContractBodyModule_ProvideNewEditContractBodyModelFactory create(NewEditContractBodyModule module, Provider<NewEditContractBodyModel> modelProvider) {
    return new NewEditContractBodyModule_ProvideNewEditContractBodyModelFactory(module, modelProvider);
  }

  /**
   * Throws NullPointerException with the quoted message if the module returns null.
   */
  public static NewEditContractBodyContract.Model proxyProvideModel(NewEditContractBodyModule instance, NewEditContractBodyModel model) {
    return Preconditions.checkNotNull(instance.provideNewEditContractBodyModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
