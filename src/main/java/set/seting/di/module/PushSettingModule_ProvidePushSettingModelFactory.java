/*
 * Supplies the push-setting contract model: get() pulls a PushSettingModel from the injected
 * provider, passes it through the module's providePushSettingModel, and throws a
 * NullPointerException if the result is null. create builds the factory from a module and a
 * provider. proxyProvideModel makes the same module call and check on a model already in hand,
 * without going through a provider.
 */
package set.seting.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.seting.mvp.contract.PushSettingContract;
import set.seting.mvp.model.PushSettingModel;

public final class PushSettingModule_ProvidePushSettingModelFactory implements Factory<PushSettingContract.Model> {
  private final PushSettingModule module;

  private final Provider<PushSettingModel> modelProvider;

  public PushSettingModule_ProvidePushSettingModelFactory(PushSettingModule module, Provider<PushSettingModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PushSettingContract.Model get() {
    // A fresh modelProvider.get() call is made on every get(), and this class caches nothing of
    // its own.
    PushSettingContract.Model proxyProvideModel = module.providePushSettingModel(modelProvider.get());
    return Preconditions.checkNotNull(proxyProvideModel, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PushSettingModule_ProvidePushSettingModelFactory create(PushSettingModule module, Provider<PushSettingModel> modelProvider) {
    return new PushSettingModule_ProvidePushSettingModelFactory(module, modelProvider);
  }

  public static PushSettingContract.Model proxyProvideModel(PushSettingModule instance, PushSettingModel model) {
    return Preconditions.checkNotNull(instance.providePushSettingModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
