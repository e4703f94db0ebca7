/*
 * Dagger Factory for the edit-address Model. Each get() takes a concrete model from the Provider,
 * passes it through the module's provideModel and rejects a null result. create wraps the module
 * and provider, and proxyProvideModel applies the same call and check to a given model.
 */
package set.seting.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.seting.mvp.contract.EditAddressContract;
import set.seting.mvp.model.EditAddressModel;

public final class EditAddressModule_ProvideEditAddressModelFactory implements Factory<EditAddressContract.Model> {
  private final EditAddressModule module;

  /**
   * Asked on every get(), so any reuse of one model depends on this provider.
   */
  private final Provider<EditAddressModel> modelProvider;

  public EditAddressModule_ProvideEditAddressModelFactory(EditAddressModule module, Provider<EditAddressModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public EditAddressContract.Model get() {
    // A null from provideModel raises NullPointerException with this message instead of being
    // handed on.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EditAddressModule_ProvideEditAddressModelFactory create(EditAddressModule module, Provider<EditAddressModel> modelProvider) {
    return new EditAddressModule_ProvideEditAddressModelFactory(module, modelProvider);
  }

  public static EditAddressContract.Model proxyProvideModel(EditAddressModule instance, EditAddressModel model) {
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
