/*
 * Supplies the service-schedule Model for injection. Each get() call pulls a ServiceScheduleModel
 * from modelProvider, hands it to the module's provideModel and returns the result. A null result
 * is rejected. The static create builds an instance, and proxyProvideModel makes the same checked
 * call when the caller already holds a module and a model.
 */
package member.mine.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.mine.mvp.contract.ServiceScheduleContract;
import member.mine.mvp.model.ServiceScheduleModel;

/**
 * 服务进度Module
 */
public final class ServiceScheduleModule_ProvideServiceScheduleModelFactory implements Factory {
  private final ServiceScheduleModule module;

  /**
   * Queried on every getModel call, so whether repeated calls share one model depends on this
   * provider.
   */
  private final Provider<ServiceScheduleModel> modelProvider;

  public ServiceScheduleModule_ProvideServiceScheduleModelFactory(
      ServiceScheduleModule module, Provider<ServiceScheduleModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public Object get() {
    return getModel();
  }

  /**
   * If provideModel returns null, Preconditions.checkNotNull throws a NullPointerException
   * carrying the message below instead of handing null to the caller.
   */
  public ServiceScheduleContract.Model getModel() {
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ServiceScheduleModule_ProvideServiceScheduleModelFactory create(
      ServiceScheduleModule module, Provider<ServiceScheduleModel> modelProvider) {
    return new ServiceScheduleModule_ProvideServiceScheduleModelFactory(module, modelProvider);
  }

  /** Proxies {@link ServiceScheduleModule#provideModel(ServiceScheduleModel)}. */
  public static ServiceScheduleContract.Model proxyProvideModel(
      ServiceScheduleModule instance, ServiceScheduleModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
