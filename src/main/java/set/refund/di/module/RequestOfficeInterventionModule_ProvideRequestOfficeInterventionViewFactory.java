/*
 * Returns the request-office-intervention View kept by the module, null-checked on every get.
 * create builds the factory, and proxyProvideView performs the same lookup on a module passed in,
 * without a factory instance.
 */
package set.refund.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import set.refund.mvp.contract.RequestOfficeInterventionContract;

public final class RequestOfficeInterventionModule_ProvideRequestOfficeInterventionViewFactory
    implements Factory<RequestOfficeInterventionContract.View> {
  /**
   * The module whose stored view is read on each call.
   */
  private final RequestOfficeInterventionModule module;

  public RequestOfficeInterventionModule_ProvideRequestOfficeInterventionViewFactory(
      RequestOfficeInterventionModule module) {
    this.module = module;
  }

  @Override
  public RequestOfficeInterventionContract.View get() {
    return provideView();
  }

  public RequestOfficeInterventionContract.View provideView() {
    // A module built with a null view throws NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RequestOfficeInterventionModule_ProvideRequestOfficeInterventionViewFactory create(
      RequestOfficeInterventionModule module) {
    return new RequestOfficeInterventionModule_ProvideRequestOfficeInterventionViewFactory(module);
  }

  public static RequestOfficeInterventionContract.View proxyProvideView(
      RequestOfficeInterventionModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
