/*
 * Supplies PersionInforMation's Model by taking a PersionInforMationModel from modelProvider,
 * handing it to the module's provide method and insisting the result is non-null. The factory
 * instance from create serves get, and proxyProvideModel serves a caller that already has both
 * module and model.
 */
package set.seting.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.seting.mvp.contract.PersionInforMationContract;
import set.seting.mvp.model.PersionInforMationModel;

public final class PersionInforMationModule_ProvidePersionInforMationModelFactory implements Factory<PersionInforMationContract.Model> {
  private final PersionInforMationModule module;

  /**
   * Kept unresolved; one get means exactly one lookup on this provider.
   */
  private final Provider<PersionInforMationModel> modelProvider;

  public PersionInforMationModule_ProvidePersionInforMationModelFactory(PersionInforMationModule module, Provider<PersionInforMationModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PersionInforMationContract.Model get() {
    return provideModel();
  }

  public PersionInforMationContract.Model provideModel() {
    // A null from the module throws NullPointerException with the quoted message.
    return Preconditions.checkNotNull(module.providePersionInforMationModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores its arguments; nothing is resolved until get.
   */
  public static PersionInforMationModule_ProvidePersionInforMationModelFactory create(PersionInforMationModule module, Provider<PersionInforMationModel> modelProvider) {
    return new PersionInforMationModule_ProvidePersionInforMationModelFactory(module, modelProvider);
  }

  public static PersionInforMationContract.Model proxyProvideModel(PersionInforMationModule instance, PersionInforMationModel model) {
    return Preconditions.checkNotNull(instance.providePersionInforMationModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
