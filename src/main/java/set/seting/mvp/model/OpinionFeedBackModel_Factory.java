/*
 * Creates OpinionFeedBackModel objects for Dagger, drawing the repository manager from a provider.
 */
package set.seting.mvp.model;

import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpinionFeedBackModel_Factory implements Factory<OpinionFeedBackModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public OpinionFeedBackModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Delegates to newInstance(), so each call yields a new model rather than a shared one.
   */
  @Override
  public OpinionFeedBackModel get() {
    return newInstance();
  }

  public static OpinionFeedBackModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new OpinionFeedBackModel_Factory(repositoryManagerProvider);
  }

  /**
   * The provider is queried for every construction, not once when the factory is built.
   */
  public OpinionFeedBackModel newInstance() {
    return new OpinionFeedBackModel(repositoryManagerProvider.get());
  }
}
