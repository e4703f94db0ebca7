/*
 * Creates PersionInforMationModel objects for Dagger, taking the repository manager from a
 * provider.
 */
package set.seting.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersionInforMationModel_Factory implements Factory<PersionInforMationModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PersionInforMationModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Delegates to newInstance(), so every call returns a newly constructed model and nothing is
   * shared between calls.
   */
  @Override
  public PersionInforMationModel get() {
    return newInstance();
  }

  public static PersionInforMationModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PersionInforMationModel_Factory(repositoryManagerProvider);
  }

  /**
   * The provider is asked for the manager on each construction, not once when the factory is
   * built.
   */
  public PersionInforMationModel newInstance() {
    return new PersionInforMationModel(repositoryManagerProvider.get());
  }
}
