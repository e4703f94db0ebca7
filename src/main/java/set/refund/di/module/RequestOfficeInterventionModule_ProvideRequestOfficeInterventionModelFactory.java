/*
 * Supplies the request-office-intervention contract Model by taking a
 * RequestOfficeInterventionModel from the provider and passing it through the module's
 * provideModel, then checking that the result is non-null. get and provideModel follow this path
 * on each call. create is the static constructor, and proxyProvideModel makes the same module call
 * with a model the caller supplies.
 */
package set.refund.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.refund.mvp.contract.RequestOfficeInterventionContract;
import set.refund.mvp.model.RequestOfficeInterventionModel;

public final class RequestOfficeInterventionModule_ProvideRequestOfficeInterventionModelFactory
    implements Factory<RequestOfficeInterventionContract.Model> {
  private final RequestOfficeInterventionModule module;

  /**
   * Called once per get; sharing across calls depends on the provider, not on this factory.
   */
  private final Provider<RequestOfficeInterventionModel> modelProvider;

  public RequestOfficeInterventionModule_ProvideRequestOfficeInterventionModelFactory(
      RequestOfficeInterventionModule module,
      Provider<RequestOfficeInterventionModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RequestOfficeInterventionContract.Model get() {
    return provideModel();
  }

  public RequestOfficeInterventionContract.Model provideModel() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RequestOfficeInterventionModule_ProvideRequestOfficeInterventionModelFactory create(
      RequestOfficeInterventionModule module,
      Provider<RequestOfficeInterventionModel> modelProvider) {
    return new RequestOfficeInterventionModule_ProvideRequestOfficeInterventionModelFactory(
        module, modelProvider);
  }

  /**
   * Needs no factory instance or provider.
   */
  public static RequestOfficeInterventionContract.Model proxyProvideModel(
      RequestOfficeInterventionModule instance, RequestOfficeInterventionModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
