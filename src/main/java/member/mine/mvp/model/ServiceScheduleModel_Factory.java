/*
 * Dagger factory for ServiceScheduleModel. Each get call runs newInstance, which pulls a
 * repository manager from the stored provider and constructs a fresh model with it; the factory
 * holds no other state.
 */
package member.mine.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceScheduleModel_Factory implements Factory<ServiceScheduleModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public ServiceScheduleModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public ServiceScheduleModel get() {
    return newInstance();
  }

  public static ServiceScheduleModel_Factory create(Provider<IRepositoryManager> managerProvider) {
    return new ServiceScheduleModel_Factory(managerProvider);
  }

  public ServiceScheduleModel newInstance() {
    return new ServiceScheduleModel(managerProvider.get());
  }
}
