/*
 * Connects SetPayPasswordModule.provideModel to Dagger's Factory interface. get() delegates to
 * provideModel(), which takes a SetPayPasswordModel from modelProvider, returns it through the
 * module as the contract Model, and rejects null.
 */
package member.wallet.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.wallet.mvp.contract.SetPayPasswordContract;
import member.wallet.mvp.model.SetPayPasswordModel;

public final class SetPayPasswordModule_ProvideSetPayPasswordModelFactory implements Factory<SetPayPasswordContract.Model> {
  private final SetPayPasswordModule module;
  /**
   * Each call reads this provider again because the factory stores no model itself.
   */
  private final Provider<SetPayPasswordModel> modelProvider;

  public SetPayPasswordModule_ProvideSetPayPasswordModelFactory(SetPayPasswordModule module, Provider<SetPayPasswordModel> modelProvider) {
      this.module = module;
      this.modelProvider = modelProvider;
  }

  @Override
  public SetPayPasswordContract.Model get() {
    return provideModel();
  }

  public SetPayPasswordContract.Model provideModel() {
      // The module hands its parameter straight back, so this check fails only if modelProvider
      // returned null. The failure is a NullPointerException with this message.
      return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SetPayPasswordModule_ProvideSetPayPasswordModelFactory create(SetPayPasswordModule module, Provider<SetPayPasswordModel> modelProvider) {
      return new SetPayPasswordModule_ProvideSetPayPasswordModelFactory(module, modelProvider);
  }

  /**
   * Static path that takes the model directly instead of through modelProvider; the null check is
   * the same.
   */
  public static SetPayPasswordContract.Model provideModelStatic(SetPayPasswordModule module, SetPayPasswordModel model) {
      return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
