package set.refund.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for RequestOfficeInterventionModel. The repository manager is fetched from its provider each
 * time a model is built.
 */
public final class RequestOfficeInterventionModel_Factory implements Factory<RequestOfficeInterventionModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public RequestOfficeInterventionModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Returns a new model on every call.
   */
  @Override
  public RequestOfficeInterventionModel get() {
    return newInstance();
  }

  public static RequestOfficeInterventionModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new RequestOfficeInterventionModel_Factory(repositoryManagerProvider);
  }

  public RequestOfficeInterventionModel newInstance() {
    return new RequestOfficeInterventionModel(repositoryManagerProvider.get());
  }
}
