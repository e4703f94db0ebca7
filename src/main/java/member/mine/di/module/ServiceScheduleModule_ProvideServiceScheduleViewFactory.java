/*
 * Supplies the service-schedule View for injection by calling the held module's provideView on
 * each get() call and rejecting a null result. create builds an instance, and proxyProvideView
 * makes the same checked call on a module passed in directly.
 */
package member.mine.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import member.mine.mvp.contract.ServiceScheduleContract;

/**
 * 服务进度Module
 */
public final class ServiceScheduleModule_ProvideServiceScheduleViewFactory implements Factory {
  private final ServiceScheduleModule module;

  public ServiceScheduleModule_ProvideServiceScheduleViewFactory(ServiceScheduleModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return getView();
  }

  /**
   * No provider is involved, so the module alone decides which View comes back; null raises a
   * NullPointerException with the message below.
   */
  public ServiceScheduleContract.View getView() {
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ServiceScheduleModule_ProvideServiceScheduleViewFactory create(ServiceScheduleModule module) {
    return new ServiceScheduleModule_ProvideServiceScheduleViewFactory(module);
  }

  /** Proxies {@link ServiceScheduleModule#provideView()}. */
  public static ServiceScheduleContract.View proxyProvideView(ServiceScheduleModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
